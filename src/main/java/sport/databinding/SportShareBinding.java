/*
 * Binds a sport activity share screen to three view models: user info, share settings and the
 * activity's run details. The constructor locates every view through one index array and then
 * calls invalidateAll. Setters and LiveData change callbacks only set bits in the shared
 * mDirtyFlags word, under a lock on this object, and ask for a rebind. executeBindings takes and
 * clears those bits, re-reads and re-registers only the LiveData whose bits are set, works out
 * labels, units, visibilities and text styles, and writes to each view only when one of its bits
 * is set.
 */
package sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.transsion.common.global.Contants;
import com.transsion.module.sport.R;
import com.transsion.module.sport.utils.SportResUtil;
import com.transsion.module.sport.view.adapter.BindAdapter;
import com.transsion.module.sport.view.widget.MapView;
import com.transsion.module.sport.viewmodel.MapViewModel;
import com.transsion.module.sport.viewmodel.SportActivityShareViewModel;
import com.transsion.module.sport.viewmodel.SportRunDetailViewModel;
import com.transsion.module.sport.viewmodel.UserInfoViewModel;

import app.binding.TextViewBindings;

/**
 * Keeps four view references that the parent binding does not declare; they are read from slots 7,
 * 9, 13 and 2 of the mapped view array.
 */
public final class SportShareBinding extends ShareActivityBinding  {

    /**
     * Maps layout view ids to slots 15 to 22 of the view array, so views that carry no binding tag
     * can still be found by id when the array is filled.
     */
    @Nullable
    public static final SparseIntArray sViewIdMap = new SparseIntArray();
    static {
        sViewIdMap.put(R.id.card, 15);
        sViewIdMap.put(R.id.mapview, 16);
        sViewIdMap.put(R.id.fl_share, 17);
        sViewIdMap.put(R.id.bg_map, 18);
        sViewIdMap.put(R.id.card_data, 19);
        sViewIdMap.put(R.id.map_logo, 20);
        sViewIdMap.put(R.id.tv_sport_time_text, 21);
        sViewIdMap.put(R.id.btn_share, 22);
    }
    /**
     * Average pace or speed label, visible only when the motion type is not 0 (see
     * executeBindings).
     */
    @NonNull
    public final TextView tvAvgPace;
    /**
     * Pace label view; its visibility depends on the run details, and its text on the share view
     * model's sport type.
     */
    @NonNull
    public final TextView tvPaceLabel;
    /**
     * Shown or hidden together with backIcon and ivMapMarker by the share view model's distance
     * flag.
     */
    @NonNull
    public final TextView tvTimeUnit;
    /**
     * Shows the icon that SportResUtil picks for the activity's motion type.
     */
    @NonNull
    public final ImageView ivSportIcon;

    /**
     * mapBindings walks the view tree under root and fills a 23-element array (slots 0 to 22),
     * using layout tags for the bound views and sViewIdMap for the rest.
     */
    public SportShareBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Delegates so that the array is built once and then read by index in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewIdMap));
    }

    private SportShareBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 11 passed here matches the observer slots 0 to 10 that updateLiveDataRegistration
        // uses and that p dispatches on.
        super(bindingComponent, root, 11
                , (ImageView) bindings[18]
                , (CardView) bindings[22]
                , (FrameLayout) bindings[15]
                , (ConstraintLayout) bindings[19]
                , (FrameLayout) bindings[17]
                , (ImageView) bindings[10]
                , (ImageView) bindings[12]
                , (TextView) bindings[3]
                , (ImageView) bindings[14]
                , (ImageView) bindings[20]
                , (MapView) bindings[16]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[11]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
                );
        // Once the views are mapped, the tags used to find them are cleared, so they no longer
        // show up as view tags.
        this.backIcon.setTag(null);
        this.ivMapMarker.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tvAvgPace = (TextView) bindings[7];
        this.tvAvgPace.setTag(null);
        this.tvCalories.setTag(null);
        this.tvDistance.setTag(null);
        this.tvDuration.setTag(null);
        this.tvHeartRate.setTag(null);
        this.tvPace.setTag(null);
        this.tvPaceLabel = (TextView) bindings[9];
        this.tvPaceLabel.setTag(null);
        this.tvSteps.setTag(null);
        this.tvShareTitle.setTag(null);
        this.mapIcon.setTag(null);
        this.tvTimeUnit = (TextView) bindings[13];
        this.tvTimeUnit.setTag(null);
        this.ivSportIcon = (ImageView) bindings[2];
        this.ivSportIcon.setTag(null);
        // Stores this binding on the root view under the data binding tag id, so the binding can
        // later be looked up from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Must come last: it marks everything dirty so that the first executeBindings fills every
        // view from whatever models have been set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8000 (flag 15) is part of every top-level mask in executeBindings, so this
                // single bit forces a full pass. Assigning instead of OR-ing is harmless because
                // that full pass covers all the other bits too.
                mDirtyFlags = 0x8000L;
        }
        // Schedules executeBindings rather than running it here, so several changes in a row lead
        // to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock matches the one the setters and change callbacks use when they write
        // mDirtyFlags, so a bit set on another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (31 == variableId) {
            setUserInfoViewModel((UserInfoViewModel) variable);
        }
        else if (22 == variableId) {
            setMapViewModel((MapViewModel) variable);
        }
        else if (29 == variableId) {
            setShareViewModel((SportActivityShareViewModel) variable);
        }
        else if (30 == variableId) {
            setActivityViewModel((SportRunDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserInfoViewModel(@Nullable UserInfoViewModel UserInfoViewModel) {
        // The model is stored before its bit is set, so a rebind that sees 0x800 also sees the new
        // model.
        this.userInfoViewModel = UserInfoViewModel;
        synchronized(this) {
            // 0x800 is flag 11, part of the masks 0x8860, 0x8820 and 0x8840, so both the avatar
            // and the user name are re-read and their observers moved to the new model's LiveData.
            mDirtyFlags |= 0x800L;
        }
        // Tells property observers of this binding that variable 31 changed, then asks for a
        // rebind.
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setMapViewModel(@Nullable MapViewModel MapViewModel) {
    }
    @Override
    public void setShareViewModel(@Nullable SportActivityShareViewModel ShareViewModel) {
        this.shareViewModel = ShareViewModel;
        synchronized(this) {
            // 0x2000 is flag 13, present in 0xa680 and 0xe388, so every share-related value is
            // recomputed, including the pace label, the pace unit and the distance visibility.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setActivityViewModel(@Nullable SportRunDetailViewModel ActivityViewModel) {
        this.activityViewModel = ActivityViewModel;
        synchronized(this) {
            // 0x4000 is flag 14, present in 0xc11f, 0xc012 and 0xc000, so every run-detail value
            // is recomputed, including the sport icon and the visibilities, which are read only on
            // a model change or a full pass.
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public final boolean p(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                return onChangeActivityViewModelPaceText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeActivityViewModelDistanceValue((androidx.lifecycle.LiveData) object, fieldId);
            case 2 :
                return onChangeActivityViewModelTitleText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeActivityViewModelCaloriesText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeActivityViewModelDistanceText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeUserInfoViewModelAvatarUrl((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeUserInfoViewModelUserName((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 7 :
                return onChangeShareViewModelSportTypeLiveData((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 8 :
                return onChangeActivityViewModelSpeedText((androidx.lifecycle.LiveData) object, fieldId);
            case 9 :
                return onChangeShareViewModelPaceText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 10 :
                return onChangeShareViewModelDistanceShowFlag((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityViewModelPaceText(androidx.lifecycle.MutableLiveData<String> ActivityViewModelPaceText, int fieldId) {
        // Field id 0 means the observed value as a whole changed; each handler ignores other field
        // ids and returns false for them.
        if (fieldId == 0) {
            synchronized(this) {
                // Sets flag 0 (0x1), which the 0xc001 branch in executeBindings uses to re-read
                // the pace text for tvPace.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityViewModelDistanceValue(androidx.lifecycle.LiveData ActivityViewModelDistanceValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Flag 1 (0x2) is in 0xc012, so a new distance value recomputes both the distance
                // style and the distance unit text.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityViewModelTitleText(androidx.lifecycle.MutableLiveData<String> ActivityViewModelTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Flag 2 (0x4) drives the share title text through mask 0xc004.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityViewModelCaloriesText(androidx.lifecycle.MutableLiveData<String> ActivityViewModelCaloriesText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Flag 3 (0x8) drives the calories text with its unit suffix through mask 0xc008.
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityViewModelDistanceText(androidx.lifecycle.MutableLiveData<String> ActivityViewModelDistanceText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Flag 4 (0x10) is in both 0xc010 and 0xc012, so the distance view is rewritten in
                // both of its steps.
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserInfoViewModelAvatarUrl(androidx.lifecycle.MutableLiveData<String> UserInfoViewModelAvatarUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Flag 5 (0x20) refreshes only the avatar image; 0x20 & 0x8840 is zero, so the
                // user name is not re-read.
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserInfoViewModelUserName(androidx.lifecycle.MutableLiveData<String> UserInfoViewModelUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Flag 6 (0x40) refreshes only the user name text, through mask 0x8840.
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShareViewModelSportTypeLiveData(androidx.lifecycle.MutableLiveData<Integer> ShareViewModelSportTypeLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Flag 7 (0x80) is in 0xa080 and 0xa280, so a new sport type recomputes both the
                // pace label and the pace unit.
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityViewModelSpeedText(androidx.lifecycle.LiveData ActivityViewModelSpeedText, int fieldId) {
        // Slot 8 is registered in executeBindings with the same paceText LiveData as slot 0. Its
        // flag (0x100) drives the speed or pace text of tvSteps.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShareViewModelPaceText(androidx.lifecycle.MutableLiveData<String> ShareViewModelPaceText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Flag 9 (0x200) is in 0xa280 but not 0xa080, so the pace text and unit are
                // recomputed while the label text stays as it is.
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShareViewModelDistanceShowFlag(androidx.lifecycle.MutableLiveData<Boolean> ShareViewModelDistanceShowFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Flag 10 (0x400) drives the visibility of the three distance-related views
                // through mask 0xa400.
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings()  {
        long dirtyFlags;
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // pass sets new bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each model is read into a local once, so a setter running meanwhile cannot mix two
        // models within one pass.
        UserInfoViewModel userInfoViewModel = this.userInfoViewModel;
        SportActivityShareViewModel shareViewModel = this.shareViewModel;
        SportRunDetailViewModel activityViewModel = this.activityViewModel;

        java.lang.String userInfoViewModelAvatarUrlValue;
        java.lang.String userInfoViewModelUserNameValue;
        if ((dirtyFlags & 0x8860L) != 0) {
            if ((dirtyFlags & 0x8820L) != 0) {
                androidx.lifecycle.MutableLiveData<String> userInfoViewModelAvatarUrl = null;
                if (userInfoViewModel != null) {
                    userInfoViewModelAvatarUrl = userInfoViewModel.avatarUrl;
                }
                // Moves observer slot 5 to the current LiveData, dropping the old one, so later
                // avatar changes arrive through p case 5. A null model gives a null LiveData.
                updateLiveDataRegistration(5, userInfoViewModelAvatarUrl);
                userInfoViewModelAvatarUrlValue = userInfoViewModelAvatarUrl != null ? userInfoViewModelAvatarUrl.getValue() : null;
            } else {
                userInfoViewModelAvatarUrlValue = null;
            }
            if ((dirtyFlags & 0x8840L) != 0) {
                androidx.lifecycle.MutableLiveData<String> userInfoViewModelUserName = null;
                if (userInfoViewModel != null) {
                    userInfoViewModelUserName = userInfoViewModel.userName;
                }
                updateLiveDataRegistration(6, userInfoViewModelUserName);
                userInfoViewModelUserNameValue = userInfoViewModelUserName != null ? userInfoViewModelUserName.getValue() : null;
            } else {
                userInfoViewModelUserNameValue = null;
            }
        } else {
            userInfoViewModelUserNameValue = null;
            userInfoViewModelAvatarUrlValue = null;
        }

        int valueStyle;
        int unitStyle;
        // 0xe388 covers every bit that the calories (0xc008), speed (0xc100) and share pace
        // (0xa280) writes check. So whenever one of those writes runs, both styles here hold real
        // resource ids, never 0.
        if ((dirtyFlags & 0xe388L) != 0) {
            valueStyle = R.style.text_60_din_medium_black;
            unitStyle = R.style.text_21_regular_999;
        } else {
            valueStyle = 0;
            unitStyle = 0;
        }

        java.lang.String shareViewModelPaceLabel;
        int shareViewModelDistanceVisibility;
        java.lang.String shareViewModelPaceUnit;
        java.lang.String shareViewModelPaceTextValue;
        // 0xa680 joins the sport type, pace text and distance flag bits with the share model bit
        // and the full-pass bit.
        if ((dirtyFlags & 0xa680L) != 0) {
            if ((dirtyFlags & 0xa280L) != 0) {
                androidx.lifecycle.MutableLiveData<Integer> shareViewModelSportTypeLiveData = null;
                androidx.lifecycle.MutableLiveData<String> shareViewModelPaceText = null;
                if (shareViewModel != null) {
                    shareViewModelSportTypeLiveData = shareViewModel.sportTypeLiveData;
                    shareViewModelPaceText = shareViewModel.paceText;
                }
                updateLiveDataRegistration(7, shareViewModelSportTypeLiveData);
                updateLiveDataRegistration(9, shareViewModelPaceText);
                java.lang.Integer shareViewModelSportType = shareViewModelSportTypeLiveData != null ? shareViewModelSportTypeLiveData.getValue() : null;
                shareViewModelPaceTextValue = shareViewModelPaceText != null ? shareViewModelPaceText.getValue() : null;
                // sport type 2 shows speed, any other type shows pace
                boolean shareViewModelIsSpeed = safeUnbox(shareViewModelSportType) == 2;
                if ((dirtyFlags & 0xa080L) != 0) {
                    // These high bits go only into the local copy and never reach mDirtyFlags. Of
                    // the branch bits set in this method, only 0x400000 and 0x800000 are read
                    // again, at the style choice below.
                    dirtyFlags |= shareViewModelIsSpeed ? 0x200000L : 0x100000L;
                }
                if ((dirtyFlags & 0xa280L) != 0) {
                    dirtyFlags |= shareViewModelIsSpeed ? 0x8000000L : 0x4000000L;
                }
                shareViewModelPaceLabel = (dirtyFlags & 0xa080L) != 0
                        ? this.tvPaceLabel.getResources().getString(shareViewModelIsSpeed ? R.string.common_avg_speed : R.string.common_avg_pace)
                        : null;
                if (shareViewModelIsSpeed) {
                    shareViewModelPaceUnit = this.tvHeartRate.getResources().getString(R.string.common_km_h);
                } else {
                    shareViewModelPaceUnit = " ";
                }
            } else {
                shareViewModelPaceUnit = null;
                shareViewModelPaceTextValue = null;
                shareViewModelPaceLabel = null;
            }
            if ((dirtyFlags & 0xa400L) != 0) {
                androidx.lifecycle.MutableLiveData<Boolean> shareViewModelDistanceShowFlag = null;
                if (shareViewModel != null) {
                    shareViewModelDistanceShowFlag = shareViewModel.distanceShowFlag;
                }
                updateLiveDataRegistration(10, shareViewModelDistanceShowFlag);
                // A null flag, or a null LiveData, unboxes to false, which gives 8 (GONE); true
                // gives 0 (VISIBLE).
                boolean shareViewModelShowDistance = safeUnbox(shareViewModelDistanceShowFlag != null ? shareViewModelDistanceShowFlag.getValue() : null);
                dirtyFlags |= shareViewModelShowDistance ? 0x200000000L : 0x100000000L;
                shareViewModelDistanceVisibility = shareViewModelShowDistance ? 0 : 8;
            } else {
                shareViewModelDistanceVisibility = 0;
            }
        } else {
            shareViewModelDistanceVisibility = 0;
            shareViewModelPaceUnit = null;
            shareViewModelPaceTextValue = null;
            shareViewModelPaceLabel = null;
        }

        java.lang.String distanceUnit;
        int distanceUnitStyle;
        // 0xc012 joins distance value, distance text, model and full-pass bits. When
        // Contants.isSpecialLanguage() returns true, the literal "km" is used in place of the
        // string resource sport_unit_km.
        if ((dirtyFlags & 0xc012L) != 0) {
            boolean useLatinUnit = Contants.isSpecialLanguage();
            distanceUnitStyle = R.style.text_51_regular_999;
            dirtyFlags |= useLatinUnit ? 0x2000000L : 0x1000000L;
            distanceUnit = useLatinUnit ? "km" : this.tvDistance.getResources().getString(R.string.sport_unit_km);
        } else {
            distanceUnitStyle = 0;
            distanceUnit = null;
        }

        java.lang.String activityViewModelPaceTextValue;
        java.lang.String activityViewModelTitleTextValue;
        java.lang.String activityViewModelCaloriesTextValue;
        java.lang.String activityViewModelDistanceTextValue;
        java.lang.String activityViewModelSpeedTextValue;
        java.lang.String activityViewModelAvgLabel;
        java.lang.String activityViewModelSpeedUnit;
        boolean activityViewModelLongDistance;
        int activityViewModelSportIcon;
        int activityViewModelLabelVisibility;
        int activityViewModelValueVisibility;
        // 0xc11f is the union of every run-detail bit read below: slots 0 to 4 and 8, the model
        // bit 0x4000 and the full-pass bit.
        if ((dirtyFlags & 0xc11fL) != 0) {
            if ((dirtyFlags & 0xc001L) != 0) {
                androidx.lifecycle.LiveData<String> activityViewModelPaceText = null;
                if (activityViewModel != null) {
                    activityViewModelPaceText = activityViewModel.paceText;
                }
                // Slot 0 follows the current paceText; with a null model it is unregistered, and
                // the value is null.
                updateLiveDataRegistration(0, activityViewModelPaceText);
                activityViewModelPaceTextValue = activityViewModelPaceText != null ? activityViewModelPaceText.getValue() : null;
            } else {
                activityViewModelPaceTextValue = null;
            }
            if ((dirtyFlags & 0xc012L) != 0) {
                androidx.lifecycle.LiveData activityViewModelDistanceValue = null;
                androidx.lifecycle.MutableLiveData<String> activityViewModelDistanceText = null;
                if (activityViewModel != null) {
                    activityViewModelDistanceValue = activityViewModel.distanceValue;
                    activityViewModelDistanceText = activityViewModel.distanceText;
                }
                updateLiveDataRegistration(1, activityViewModelDistanceValue);
                updateLiveDataRegistration(4, activityViewModelDistanceText);
                // The raw LiveData is cast to Float, so its value must be a Float or null; any
                // other type throws ClassCastException here.
                java.lang.Float activityViewModelDistance = activityViewModelDistanceValue != null ? (java.lang.Float) activityViewModelDistanceValue.getValue() : null;
                activityViewModelDistanceTextValue = activityViewModelDistanceText != null ? activityViewModelDistanceText.getValue() : null;
                // distances of 100 and more get the smaller text style
                activityViewModelLongDistance = (activityViewModelDistance == null ? 0.0F : activityViewModelDistance.floatValue()) >= 100.0F;
                dirtyFlags |= activityViewModelLongDistance ? 0x800000L : 0x400000L;
            } else {
                activityViewModelDistanceTextValue = null;
                activityViewModelLongDistance = false;
            }
            if ((dirtyFlags & 0xc004L) != 0) {
                androidx.lifecycle.MutableLiveData<String> activityViewModelTitleText = null;
                if (activityViewModel != null) {
                    // Slot 2 observes the model's dateText; its value becomes the share title.
                    activityViewModelTitleText = activityViewModel.dateText;
                }
                updateLiveDataRegistration(2, activityViewModelTitleText);
                activityViewModelTitleTextValue = activityViewModelTitleText != null ? activityViewModelTitleText.getValue() : null;
            } else {
                activityViewModelTitleTextValue = null;
            }
            if ((dirtyFlags & 0xc000L) != 0) {
                // The motion type comes from a getter, not a LiveData, so changing it alone does
                // not trigger a rebind. It is picked up only when the model is set again or on a
                // full pass. A null model uses type 0.
                activityViewModelSportIcon = SportResUtil.getSportIcon(activityViewModel != null ? activityViewModel.getMotionType() : 0);
            } else {
                activityViewModelSportIcon = 0;
            }
            if ((dirtyFlags & 0xc008L) != 0) {
                androidx.lifecycle.MutableLiveData<String> activityViewModelCaloriesText = null;
                if (activityViewModel != null) {
                    activityViewModelCaloriesText = activityViewModel.caloriesText;
                }
                updateLiveDataRegistration(3, activityViewModelCaloriesText);
                activityViewModelCaloriesTextValue = activityViewModelCaloriesText != null ? activityViewModelCaloriesText.getValue() : null;
            } else {
                activityViewModelCaloriesTextValue = null;
            }
            if ((dirtyFlags & 0xc100L) != 0) {
                // Starts at 0 so that a null model behaves like motion type 0: labels shown,
                // values hidden, and no km/h suffix.
                int activityViewModelMotionType = 0;
                androidx.lifecycle.LiveData activityViewModelSpeedText = null;
                if (activityViewModel != null) {
                    activityViewModelMotionType = activityViewModel.getMotionType();
                    activityViewModelSpeedText = activityViewModel.paceText;
                }
                updateLiveDataRegistration(8, activityViewModelSpeedText);
                if ((dirtyFlags & 0xc000L) != 0) {
                    // Motion type 0 shows tvPaceLabel and tvHeartRate and hides tvAvgPace and
                    // tvSteps. Any other type does the opposite; for example, type 2 gives label
                    // visibility 8 and value visibility 0.
                    boolean activityViewModelFirstType = activityViewModelMotionType == 0;
                    if (activityViewModelFirstType) {
                        dirtyFlags |= 0x20000L | 0x80000000L;
                    } else {
                        dirtyFlags |= 0x10000L | 0x40000000L;
                    }
                    activityViewModelLabelVisibility = activityViewModelFirstType ? 0 : 8;
                    activityViewModelValueVisibility = activityViewModelFirstType ? 8 : 0;
                } else {
                    activityViewModelLabelVisibility = 0;
                    activityViewModelValueVisibility = 0;
                }
                // Only motion type 2 counts as speed: it gets the sport_km_h suffix and the
                // sport_avg_speed label. Every other type gets an empty suffix and
                // sport_average_pace.
                boolean activityViewModelIsSpeed = activityViewModelMotionType == 2;
                dirtyFlags |= activityViewModelIsSpeed ? 0x80000L : 0x40000L;
                if ((dirtyFlags & 0xc000L) != 0) {
                    dirtyFlags |= activityViewModelIsSpeed ? 0x20000000L : 0x10000000L;
                }
                // The raw LiveData value is cast to String; null stays null.
                activityViewModelSpeedTextValue = activityViewModelSpeedText != null ? (java.lang.String) activityViewModelSpeedText.getValue() : null;
                activityViewModelSpeedUnit = activityViewModelIsSpeed ? this.tvSteps.getResources().getString(R.string.sport_km_h) : "";
                if ((dirtyFlags & 0xc000L) != 0) {
                    if (activityViewModelIsSpeed) {
                        activityViewModelAvgLabel = this.tvAvgPace.getResources().getString(R.string.sport_avg_speed);
                    } else {
                        activityViewModelAvgLabel = this.tvAvgPace.getResources().getString(R.string.sport_average_pace);
                    }
                } else {
                    activityViewModelAvgLabel = null;
                }
            } else {
                activityViewModelAvgLabel = null;
                activityViewModelLabelVisibility = 0;
                activityViewModelSpeedUnit = null;
                activityViewModelSpeedTextValue = null;
                activityViewModelValueVisibility = 0;
            }
        } else {
            activityViewModelDistanceTextValue = null;
            activityViewModelLongDistance = false;
            activityViewModelPaceTextValue = null;
            activityViewModelTitleTextValue = null;
            activityViewModelCaloriesTextValue = null;
            activityViewModelSportIcon = 0;
            activityViewModelAvgLabel = null;
            activityViewModelLabelVisibility = 0;
            activityViewModelSpeedUnit = null;
            activityViewModelSpeedTextValue = null;
            activityViewModelValueVisibility = 0;
        }

        int longDistanceStyle = (dirtyFlags & 0x800000L) != 0 ? R.style.text_111_black : 0;
        int shortDistanceStyle = (dirtyFlags & 0x400000L) != 0 ? R.style.text_141_black : 0;
        // A distance of 120 sets 0x800000, so distanceStyle is text_111_black; it is 0 only when
        // the distance branch was skipped, and then it is not used.
        int distanceStyle = (dirtyFlags & 0xc012L) != 0 ? (activityViewModelLongDistance ? longDistanceStyle : shortDistanceStyle) : 0;

        if ((dirtyFlags & 0x8820L) != 0) {
            // Loads the avatar URL into mapIcon through BindAdapter; a null URL is passed on as it
            // is.
            BindAdapter.setImageUrl(this.mapIcon, userInfoViewModelAvatarUrlValue);
        }
        // The same visibility goes to all three views, so they are always shown or hidden
        // together.
        if ((dirtyFlags & 0xa400L) != 0) {
            this.backIcon.setVisibility(shareViewModelDistanceVisibility);
            this.ivMapMarker.setVisibility(shareViewModelDistanceVisibility);
            this.tvTimeUnit.setVisibility(shareViewModelDistanceVisibility);
        }
        if ((dirtyFlags & 0xc004L) != 0) {
            TextViewBindings.setText(this.tvShareTitle, activityViewModelTitleTextValue);
        }
        // These writes depend only on the model and its motion type, so they run just on a model
        // change or a full pass.
        if ((dirtyFlags & 0xc000L) != 0) {
            this.ivSportIcon.setImageResource(activityViewModelSportIcon);
            TextViewBindings.setText(this.tvAvgPace, activityViewModelAvgLabel);
            this.tvAvgPace.setVisibility(activityViewModelValueVisibility);
            this.tvPaceLabel.setVisibility(activityViewModelLabelVisibility);
            this.tvSteps.setVisibility(activityViewModelValueVisibility);
            this.tvHeartRate.setVisibility(activityViewModelLabelVisibility);
        }
        if ((dirtyFlags & 0xa080L) != 0) {
            TextViewBindings.setText(this.tvPaceLabel, shareViewModelPaceLabel);
        }
        if ((dirtyFlags & 0xc008L) != 0) {
            TextView caloriesView = this.tvDuration;
            // The calories string gets the sport_calories_unit suffix, using the value and unit
            // styles computed above.
            com.transsion.common.view.adapter.BindAdapter.setSuffixedText(caloriesView, activityViewModelCaloriesTextValue,
                    caloriesView.getResources().getString(R.string.sport_calories_unit), valueStyle, unitStyle, 3);
        }
        if ((dirtyFlags & 0xc010L) != 0) {
            TextViewBindings.setText(this.tvDistance, activityViewModelDistanceTextValue);
        }
        if ((dirtyFlags & 0xc012L) != 0) {
            // Writes the distance with its unit; the value style comes from the long or short
            // distance choice, and the unit uses text_51_regular_999.
            com.transsion.common.view.adapter.BindAdapter.setSuffixedText(this.tvDistance, activityViewModelDistanceTextValue, distanceUnit, distanceStyle, distanceUnitStyle, 0);
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            TextViewBindings.setText(this.tvPace, activityViewModelPaceTextValue);
        }
        if ((dirtyFlags & 0x8840L) != 0) {
            TextViewBindings.setText(this.tvCalories, userInfoViewModelUserNameValue);
        }
        if ((dirtyFlags & 0xc100L) != 0) {
            // The plain text is set first, then set again with a suffix: km/h for motion type 2,
            // an empty string otherwise.
            TextViewBindings.setText(this.tvSteps, activityViewModelSpeedTextValue);
            com.transsion.common.view.adapter.BindAdapter.setSuffixedText(this.tvSteps, activityViewModelSpeedTextValue, activityViewModelSpeedUnit, valueStyle, unitStyle, 3);
        }
        if ((dirtyFlags & 0xa280L) != 0) {
            // The share pace or speed value, suffixed with the km/h string for sport type 2 or a
            // single space otherwise.
            com.transsion.common.view.adapter.BindAdapter.setSuffixedText(this.tvHeartRate, shareViewModelPaceTextValue, shareViewModelPaceUnit, valueStyle, unitStyle, 0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activityViewModel.paceText
        flag 1 (0x2L): activityViewModel.distanceValue
        flag 2 (0x4L): activityViewModel.titleText
        flag 3 (0x8L): activityViewModel.caloriesText
        flag 4 (0x10L): activityViewModel.distanceText
        flag 5 (0x20L): userInfoViewModel.avatarUrl
        flag 6 (0x40L): userInfoViewModel.userName
        flag 7 (0x80L): shareViewModel.sportTypeLiveData
        flag 8 (0x100L): activityViewModel.speedText
        flag 9 (0x200L): shareViewModel.paceText
        flag 10 (0x400L): shareViewModel.distanceShowFlag
        flag 11 (0x800L): userInfoViewModel
        flag 12 (0x1000L): mapViewModel
        flag 13 (0x2000L): shareViewModel
        flag 14 (0x4000L): activityViewModel
        flag 15 (0x8000L): null
    flag mapping end*/
}
