/*
 * Binds the sport share screen by pushing LiveData values from three view models (user info, share
 * and activity detail) into the inherited views and into three views this class finds itself. The
 * setters and the change handlers reached through p() only OR bits into mDirtyFlags under the
 * object lock. e() later takes and clears those bits in one step and recomputes only the values
 * whose masks were hit. Bit 0x4000, set by m() from the constructor, is in every mask e() tests,
 * so the next pass fills every view. The local field ids 0 to 9 that e() passes to x() are the ids
 * p() switches on.
 */
package sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.transsion.common.global.Contants;
import com.transsion.module.sport.R;
import com.transsion.module.sport.utils.SportResUtil;
import com.transsion.module.sport.view.adapter.BindAdapter;
import com.transsion.module.sport.viewmodel.MapViewModel;
import com.transsion.module.sport.viewmodel.SportActivityShareViewModel;
import com.transsion.module.sport.viewmodel.SportRunDetailViewModel;
import com.transsion.module.sport.viewmodel.UserInfoViewModel;

/**
 * 分享界面DataBinding
 */
public final class SportActivityShareBinding extends ShareActivityBinding {

    /**
     * Pending-change bits that e() reads and clears. Bits 0x1 to 0x200 each mark one LiveData.
     * Bits 0x400, 0x1000 and 0x2000 mark a new user info, share or activity view model, and 0x4000
     * forces a full pass. The starting -1 is overwritten by m() before the constructor returns.
     */
    public long mDirtyFlags = -1;

    /**
     * Caption above tvSteps. e() gives it the same visibility as tvSteps and a speed or pace
     * caption chosen by the activity motion type.
     */
    @androidx.annotation.NonNull
    public final TextView mAverageLabel;

    /**
     * Caption paired with tvSharePace. It is shown and hidden together with it, and its text is
     * picked from the share view model's sport type.
     */
    @androidx.annotation.NonNull
    public final TextView mPaceLabel;

    /**
     * Shows the icon that SportResUtil.getSportIcon returns for the activity's motion type.
     */
    @androidx.annotation.NonNull
    public final ImageView mLogoView;

    /**
     * Maps each listed layout id to a fixed slot from 12 to 21 in the bindings array the
     * constructor unpacks. For example, R.id.btn_share lands in slot 21 and is passed to the
     * superclass as a CardView.
     */
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers must stay aligned with the casts in the private constructor; moving an
        // entry makes a cast there throw ClassCastException or hand over the wrong view.
        sViewsWithIds.put(R.id.mapview, 12);
        sViewsWithIds.put(R.id.card, 13);
        sViewsWithIds.put(R.id.fl_share, 14);
        sViewsWithIds.put(R.id.bg_map, 15);
        sViewsWithIds.put(R.id.card_data, 16);
        sViewsWithIds.put(R.id.map_logo, 17);
        sViewsWithIds.put(R.id.tv_sport_time_text, 18);
        sViewsWithIds.put(R.id.iv_icon, 19);
        sViewsWithIds.put(R.id.iv_qrcode, 20);
        sViewsWithIds.put(R.id.btn_share, 21);
    }

    /**
     * Asks a0_2.o for a 22-entry bindings array, passing sViewsWithIds and null as the fourth
     * argument, and hands the result to the private constructor.
     */
    public SportActivityShareBinding(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(view, bindingComponent,
                androidx.databinding.a0_2.o(bindingComponent, view, 22, null, sViewsWithIds));
    }

    /**
     * Unpacks the bindings array by fixed index into the superclass fields and this class's own
     * views, and clears the tag on each view it binds. It ends with m(), which sets the full-pass
     * bit so the next e() writes every view. The count 10 given to the superclass equals the
     * number of local field ids, 0 to 9, that p() handles.
     */
    private SportActivityShareBinding(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(
                bindingComponent,
                view,
                10
                , (android.widget.ImageView) bindings[15]
                , (androidx.cardview.widget.CardView) bindings[21]
                , (android.widget.FrameLayout) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (android.widget.FrameLayout) bindings[14]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.ImageView) bindings[17]
                , (com.transsion.module.sport.view.widget.MapView) bindings[12]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[8]);
        this.mapLogo.setTag(null);
        this.tvSportTime.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        // Slots 2, 7 and 9 are not passed to the superclass, so this subclass keeps those views in
        // its own fields; slot 0 is the root FrameLayout.
        this.mLogoView = (android.widget.ImageView) bindings[2];
        this.mLogoView.setTag(null);
        this.mAverageLabel = (android.widget.TextView) bindings[7];
        this.mAverageLabel.setTag(null);
        this.mPaceLabel = (android.widget.TextView) bindings[9];
        this.mPaceLabel.setTag(null);
        this.tvCalories.setTag(null);
        this.tvDistance.setTag(null);
        this.tvDuration.setTag(null);
        this.tvPace.setTag(null);
        this.tvSteps.setTag(null);
        this.tvSharePace.setTag(null);
        // Stores this binding on the root view under the data binding tag key.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        m();
    }

    /**
     * Overwrites mDirtyFlags with only 0x4000 and drops any other pending bits. No update is lost,
     * because every mask e() tests includes 0x4000. It then calls r().
     */
    @Override
    public final void m() {
        synchronized (this) {
            mDirtyFlags = 0x4000L;
        }
        r();
    }

    /**
     * Reports true while any change bit is pending, reading under the same lock that the setters
     * and e() use.
     */
    @Override
    public final boolean k() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Sends each id to its typed setter: 31 for user info, 22 for map, 29 for share and 30 for the
     * activity view model. Any other id changes nothing and returns false. A value of the wrong
     * type makes the cast throw ClassCastException.
     */
    @Override
    public final boolean w(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (31 == variableId) {
            setUserInfoViewModel((UserInfoViewModel) variable);
        } else if (22 == variableId) {
            setMapViewModel((MapViewModel) variable);
        } else if (29 == variableId) {
            setShareViewModel((SportActivityShareViewModel) variable);
        } else if (30 == variableId) {
            setActivityViewModel((SportRunDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the share view model and marks 0x1000, so e() rereads sportTypeLiveData and paceText
     * (masks 0x5280 and 0x5080). Because 0x1000 also falls in 0x7388, the value and suffix styles
     * are refilled. It then reports property 29 and calls r().
     */
    @Override
    public final void setShareViewModel(@androidx.annotation.Nullable SportActivityShareViewModel viewModel) {
        this.shareViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(29);
        r();
    }

    /**
     * Marks 0x2000, which lies in every activity mask (0x611f, 0x6012, 0x6000 and the narrower
     * ones). One call therefore refreshes duration, distance, title, calories, speed, icon and the
     * visibility switch together. It reports property 30.
     */
    @Override
    public final void setActivityViewModel(@androidx.annotation.Nullable SportRunDetailViewModel viewModel) {
        this.activityViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(30);
        r();
    }

    @Override
    public final void setMapViewModel(@androidx.annotation.Nullable MapViewModel viewModel) {
    }

    /**
     * Marks 0x400, which feeds only the avatar (0x4420) and user name (0x4440) branches of e(),
     * and reports property 31.
     */
    @Override
    public final void setUserInfoViewModel(@androidx.annotation.Nullable UserInfoViewModel viewModel) {
        this.userInfoViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(31);
        r();
    }

    /**
     * Routes a change for local field id 0 to 9 to the handler that owns that LiveData. The ids
     * match the first argument of the x() calls in e(); for example, x(3, caloriesText) pairs with
     * case 3. Any other id returns false.
     */
    @Override
    public final boolean p(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                return onChangeActivityViewModelDurationText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeActivityViewModelDistanceValue((androidx.lifecycle.LiveData) object, fieldId);
            case 2:
                return onChangeActivityViewModelTitleText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3:
                return onChangeActivityViewModelCaloriesText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4:
                return onChangeActivityViewModelDistanceText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5:
                return onChangeUserInfoViewModelAvatarUrl((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 6:
                return onChangeUserInfoViewModelUserName((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 7:
                return onChangeShareViewModelSportType((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 8:
                return onChangeActivityViewModelSpeedText((androidx.lifecycle.LiveData) object, fieldId);
            case 9:
                return onChangeShareViewModelPaceText((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Each handler sets its single bit only when fieldId is 0 and then returns true. Any other
     * fieldId returns false and leaves the flags unchanged. Bit 0x1 reruns just the duration
     * branch (mask 0x6001).
     */
    private boolean onChangeActivityViewModelDurationText(androidx.lifecycle.MutableLiveData ActivityViewModelDurationText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 is in mask 0x6012, so a new distance value reruns the 100 threshold check and the
     * unit choice for tvDistance.
     */
    private boolean onChangeActivityViewModelDistanceValue(androidx.lifecycle.LiveData ActivityViewModelDistanceValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 refreshes tvSportTime through mask 0x6004.
     */
    private boolean onChangeActivityViewModelTitleText(androidx.lifecycle.MutableLiveData ActivityViewModelTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 falls in both 0x6008 and 0x7388, so calories gets its text and its value and suffix
     * styles recomputed.
     */
    private boolean onChangeActivityViewModelCaloriesText(androidx.lifecycle.MutableLiveData ActivityViewModelCaloriesText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 is in 0x6010 and 0x6012, so a distance text change also reruns the threshold and
     * unit selection.
     */
    private boolean onChangeActivityViewModelDistanceText(androidx.lifecycle.MutableLiveData ActivityViewModelDistanceText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 reloads the avatar URL into mapLogo through mask 0x4420.
     */
    private boolean onChangeUserInfoViewModelAvatarUrl(androidx.lifecycle.MutableLiveData UserInfoViewModelAvatarUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 reloads the user name into tvPace through mask 0x4440.
     */
    private boolean onChangeUserInfoViewModelUserName(androidx.lifecycle.MutableLiveData UserInfoViewModelUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 reruns the share sport type test, which changes both the mPaceLabel caption and the
     * suffix after tvSharePace.
     */
    private boolean onChangeShareViewModelSportType(androidx.lifecycle.MutableLiveData ShareViewModelSportType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100 is in mask 0x6100, which rereads paceText and the motion type for tvSteps.
     */
    private boolean onChangeActivityViewModelSpeedText(androidx.lifecycle.LiveData ActivityViewModelSpeedText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x200 lies in 0x5280 but not in 0x5080, so it updates tvSharePace without re-resolving
     * the mPaceLabel caption.
     */
    private boolean onChangeShareViewModelPaceText(androidx.lifecycle.MutableLiveData ShareViewModelPaceText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags in one synchronized block, so a change that arrives while
     * views are being written sets fresh bits for a later pass instead of being lost. Values are
     * computed only where a mask meets the snapshot, and views are then written under the same
     * masks. Bits from 0x80000 upward are OR-ed into the local snapshot only; they record which
     * side of a condition was taken.
     */
    @Override
    public final void e() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading each view model once keeps a single reference for the whole pass, even if a
        // setter replaces the field meanwhile.
        UserInfoViewModel userInfoViewModel = this.userInfoViewModel;
        SportActivityShareViewModel shareViewModel = this.shareViewModel;
        SportRunDetailViewModel activityViewModel = this.activityViewModel;

        java.lang.String userInfoViewModelAvatarUrlValue = null;
        java.lang.String userInfoViewModelUserNameValue = null;
        // Mask 0x4460 is the union of the avatar and user name masks, so both reads are skipped
        // when neither changed.
        if ((dirtyFlags & 0x4460L) != 0) {
            if ((dirtyFlags & 0x4420L) != 0) {
                androidx.lifecycle.MutableLiveData<String> userInfoViewModelAvatarUrl = null;
                if (userInfoViewModel != null) {
                    // read userInfoViewModel.avatarUrl
                    userInfoViewModelAvatarUrl = userInfoViewModel.avatarUrl;
                }
                // x() gets local id 5, which p() routes to the avatar handler. It receives the
                // LiveData even when it is null because the view model is absent.
                x(5, userInfoViewModelAvatarUrl);
                if (userInfoViewModelAvatarUrl != null) {
                    // read userInfoViewModel.avatarUrl.value
                    userInfoViewModelAvatarUrlValue = userInfoViewModelAvatarUrl.getValue();
                }
            }
            if ((dirtyFlags & 0x4440L) != 0) {
                androidx.lifecycle.MutableLiveData<String> userInfoViewModelUserName = null;
                if (userInfoViewModel != null) {
                    // read userInfoViewModel.userName
                    userInfoViewModelUserName = userInfoViewModel.userName;
                }
                x(6, userInfoViewModelUserName);
                if (userInfoViewModelUserName != null) {
                    // read userInfoViewModel.userName.value
                    userInfoViewModelUserNameValue = userInfoViewModelUserName.getValue();
                }
            }
        }

        // These are fixed style ids, filled only when the snapshot meets 0x7388. Every view that
        // uses them is written under 0x6008, 0x6100 or 0x5280, all inside 0x7388, so they are
        // always set when used.
        int valueTextStyle = 0;
        int suffixTextStyle = 0;
        if ((dirtyFlags & 0x7388L) != 0) {
            valueTextStyle = R.style.text_60_din_medium_black;
            suffixTextStyle = R.style.text_21_regular_999;
        }

        java.lang.String shareViewModelPaceLabel = null;
        java.lang.String shareViewModelSpeedUnit = null;
        java.lang.String shareViewModelPaceTextValue = null;
        // Sport type 2 selects speed wording and any other value selects pace wording. For
        // example, a value of 2 gives mPaceLabel common_avg_speed and tvSharePace the common_km_h
        // suffix. A value of 1 gives common_avg_pace and a single space as the suffix.
        if ((dirtyFlags & 0x5280L) != 0) {
            androidx.lifecycle.MutableLiveData<Integer> shareViewModelSportTypeLiveData = null;
            androidx.lifecycle.MutableLiveData<String> shareViewModelPaceText = null;
            if (shareViewModel != null) {
                // read shareViewModel.sportTypeLiveData
                shareViewModelSportTypeLiveData = shareViewModel.sportTypeLiveData;
                // read shareViewModel.paceText
                shareViewModelPaceText = shareViewModel.paceText;
            }
            // Both LiveData references go to x() under ids 7 and 9, even when the share view model
            // is null.
            x(7, shareViewModelSportTypeLiveData);
            x(9, shareViewModelPaceText);

            Integer shareViewModelSportTypeLiveDataValue = null;
            if (shareViewModelSportTypeLiveData != null) {
                // read shareViewModel.sportTypeLiveData.value
                shareViewModelSportTypeLiveDataValue = shareViewModelSportTypeLiveData.getValue();
            }
            if (shareViewModelPaceText != null) {
                // read shareViewModel.paceText.value
                shareViewModelPaceTextValue = shareViewModelPaceText.getValue();
            }

            // read shareViewModel.sportTypeLiveData.value == 2
            boolean shareViewModelIsSpeed = androidx.databinding.a0_2.s(shareViewModelSportTypeLiveDataValue) == 2;
            if ((dirtyFlags & 0x5080L) != 0) {
                if (shareViewModelIsSpeed) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x5280L) != 0) {
                if (shareViewModelIsSpeed) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }

            // The caption is resolved only under 0x5080, the mask that later writes mPaceLabel. A
            // paceText-only change (0x200) skips it.
            if ((dirtyFlags & 0x5080L) != 0) {
                // read shareViewModel.sportTypeLiveData.value == 2 ? @string/common_avg_speed : @string/common_avg_pace
                shareViewModelPaceLabel = mPaceLabel.getResources().getString(
                        shareViewModelIsSpeed ? R.string.common_avg_speed : R.string.common_avg_pace);
            }
            // read shareViewModel.sportTypeLiveData.value == 2 ? @string/common_km_h : " "
            shareViewModelSpeedUnit = shareViewModelIsSpeed
                    ? tvSharePace.getResources().getString(R.string.common_km_h) : " ";
        }

        // This branch runs on the distance value, distance text, activity view model or full-pass
        // bits. If Contants.isSpecialLanguage() is true the unit is the literal "km"; otherwise it
        // is the localized sport_unit_km string. Inside this branch the unit style is always
        // text_51_regular_999.
        long distanceUnitDirtyFlags = dirtyFlags & 0x6012L;
        java.lang.String activityViewModelDistanceValueIsDistanceUnit = null;
        int distanceUnitTextStyle = 0;
        if (distanceUnitDirtyFlags != 0) {
            boolean specialLanguage = Contants.isSpecialLanguage();
            distanceUnitTextStyle = R.style.text_51_regular_999;

            if (distanceUnitDirtyFlags != 0) {
                if (specialLanguage) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }

            if (specialLanguage) {
                activityViewModelDistanceValueIsDistanceUnit = "km";
            } else {
                // read @string/sport_unit_km
                activityViewModelDistanceValueIsDistanceUnit = tvDistance.getResources().getString(R.string.sport_unit_km);
            }
        }

        java.lang.String activityViewModelDurationTextValue = null;
        boolean activityViewModelDistanceOverHundred = false;
        int sharePaceVisibility = 0;
        java.lang.String activityViewModelSpeedLabel = null;
        java.lang.String activityViewModelDistanceTextValue = null;
        java.lang.String activityViewModelTitleTextValue = null;
        java.lang.String activityViewModelSpeedTextValue = null;
        java.lang.String activityViewModelCaloriesTextValue = null;
        int activityViewModelSportIcon = 0;
        java.lang.String activityViewModelSpeedUnit = null;
        int speedVisibility = 0;
        // Activity branch, entered for any activity LiveData bit or a new activity view model;
        // each inner block rereads only its own LiveData.
        if ((dirtyFlags & 0x611fL) != 0) {
            if ((dirtyFlags & 0x6001L) != 0) {
                androidx.lifecycle.MutableLiveData<String> activityViewModelDurationText = null;
                if (activityViewModel != null) {
                    // read activityViewModel.durationText
                    activityViewModelDurationText = activityViewModel.durationText;
                }
                x(0, activityViewModelDurationText);
                if (activityViewModelDurationText != null) {
                    // read activityViewModel.durationText.value
                    activityViewModelDurationTextValue = activityViewModelDurationText.getValue();
                }
            }

            // A distance of 100 or more picks the smaller style. For example, 123.4 sets 0x400000
            // and later text_111_black, while 42.2 sets 0x200000 and text_141_black. A null value
            // counts as 0.0, so it takes the large style.
            long activityDistanceDirtyFlags = dirtyFlags & 0x6012L;
            if (activityDistanceDirtyFlags != 0) {
                androidx.lifecycle.LiveData activityViewModelDistanceValue = null;
                androidx.lifecycle.MutableLiveData<String> activityViewModelDistanceText = null;
                if (activityViewModel != null) {
                    // read activityViewModel.distanceValue
                    activityViewModelDistanceValue = activityViewModel.distanceValue;
                    // read activityViewModel.distanceText
                    activityViewModelDistanceText = activityViewModel.distanceText;
                }
                x(1, activityViewModelDistanceValue);
                x(4, activityViewModelDistanceText);

                // The value is cast to Float, so a LiveData holding another type throws
                // ClassCastException here.
                Float activityViewModelDistanceValueValue = null;
                if (activityViewModelDistanceValue != null) {
                    // read activityViewModel.distanceValue.value
                    activityViewModelDistanceValueValue = (Float) activityViewModelDistanceValue.getValue();
                }
                if (activityViewModelDistanceText != null) {
                    // read activityViewModel.distanceText.value
                    activityViewModelDistanceTextValue = activityViewModelDistanceText.getValue();
                }
                // read activityViewModel.distanceValue.value >= 100
                activityViewModelDistanceOverHundred = (activityViewModelDistanceValueValue == null
                        ? 0.0F : activityViewModelDistanceValueValue.floatValue()) >= 100.0F;
                if (activityDistanceDirtyFlags != 0) {
                    if (activityViewModelDistanceOverHundred) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
            }

            // The text shown in tvSportTime is read from the view model's dateText field.
            if ((dirtyFlags & 0x6004L) != 0) {
                androidx.lifecycle.MutableLiveData<String> activityViewModelTitleText = null;
                if (activityViewModel != null) {
                    // read activityViewModel.titleText
                    activityViewModelTitleText = activityViewModel.dateText;
                }
                x(2, activityViewModelTitleText);
                if (activityViewModelTitleText != null) {
                    // read activityViewModel.titleText.value
                    activityViewModelTitleTextValue = activityViewModelTitleText.getValue();
                }
            }

            // The icon comes from getMotionType(), a plain method and not a LiveData, so it is
            // recomputed only on 0x2000 or a full pass. A null view model passes 0 to
            // SportResUtil.getSportIcon.
            long activityDirtyFlags = dirtyFlags & 0x6000L;
            if (activityDirtyFlags != 0) {
                // read SportResUtil.getSportIcon(activityViewModel.getMotionType())
                activityViewModelSportIcon = SportResUtil.getSportIcon(
                        activityViewModel != null ? activityViewModel.getMotionType() : 0);
            }

            if ((dirtyFlags & 0x6008L) != 0) {
                androidx.lifecycle.MutableLiveData<String> activityViewModelCaloriesText = null;
                if (activityViewModel != null) {
                    // read activityViewModel.caloriesText
                    activityViewModelCaloriesText = activityViewModel.caloriesText;
                }
                x(3, activityViewModelCaloriesText);
                if (activityViewModelCaloriesText != null) {
                    // read activityViewModel.caloriesText.value
                    activityViewModelCaloriesTextValue = activityViewModelCaloriesText.getValue();
                }
            }

            // Speed branch: rereads the motion type and the paceText LiveData, registered under id
            // 8, for tvSteps.
            if ((dirtyFlags & 0x6100L) != 0) {
                int activityViewModelSportType = 0;
                androidx.lifecycle.LiveData activityViewModelSpeedText = null;
                if (activityViewModel != null) {
                    // read activityViewModel.sportType()
                    activityViewModelSportType = activityViewModel.getMotionType();
                    // read activityViewModel.speedText
                    activityViewModelSpeedText = activityViewModel.paceText;
                }
                x(8, activityViewModelSpeedText);

                // Motion type 0 shows mPaceLabel and tvSharePace and hides mAverageLabel and
                // tvSteps; any other type does the reverse. For example, type 3 gives
                // speedVisibility VISIBLE and sharePaceVisibility GONE.
                if (activityDirtyFlags != 0) {
                    // read activityViewModel.sportType() == 0
                    boolean activityViewModelSportTypeIsZero = activityViewModelSportType == 0;
                    if (activityDirtyFlags != 0) {
                        if (activityViewModelSportTypeIsZero) {
                            dirtyFlags |= 0x10000L | 0x40000000L;
                        } else {
                            dirtyFlags |= 0x8000L | 0x20000000L;
                        }
                    }
                    // the share pace views and the speed views are shown alternately
                    sharePaceVisibility = activityViewModelSportTypeIsZero ? View.VISIBLE : View.GONE;
                    speedVisibility = activityViewModelSportTypeIsZero ? View.GONE : View.VISIBLE;
                }

                // read activityViewModel.sportType() == 2
                boolean activityViewModelIsSpeed = activityViewModelSportType == 2;
                if ((dirtyFlags & 0x6100L) != 0) {
                    if (activityViewModelIsSpeed) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x6000L) != 0) {
                    if (activityViewModelIsSpeed) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }

                if (activityViewModelSpeedText != null) {
                    // read activityViewModel.speedText.value
                    activityViewModelSpeedTextValue = (String) activityViewModelSpeedText.getValue();
                }
                // Motion type 2 appends the sport_km_h string after the tvSteps value; every other
                // type gets an empty suffix.
                if (activityViewModelIsSpeed) {
                    // read @string/sport_km_h
                    activityViewModelSpeedUnit = tvSteps.getResources().getString(R.string.sport_km_h);
                } else {
                    activityViewModelSpeedUnit = "";
                }
                // Type 2 gets sport_avg_speed and others get sport_average_pace. The caption is
                // resolved only under 0x6000, the mask that writes mAverageLabel.
                if ((dirtyFlags & 0x6000L) != 0) {
                    // read activityViewModel.sportType() == 2 ? @string/sport_avg_speed : @string/sport_average_pace
                    activityViewModelSpeedLabel = mAverageLabel.getResources().getString(
                            activityViewModelIsSpeed ? R.string.sport_avg_speed : R.string.sport_average_pace);
                }
            }
        }

        // Only one threshold bit is set per pass, so at most one of these styles is non-zero, and
        // it matches activityViewModelDistanceOverHundred. When the distance branch did not run,
        // both stay 0 and so does the chosen style.
        int distanceSmallTextStyle = (dirtyFlags & 0x400000L) != 0 ? R.style.text_111_black : 0;
        int distanceLargeTextStyle = (dirtyFlags & 0x200000L) != 0 ? R.style.text_141_black : 0;
        long distanceDirtyFlags = dirtyFlags & 0x6012L;
        // a distance of 100 or more uses the smaller text style
        int activityViewModelDistanceTextStyle = distanceDirtyFlags != 0
                ? (activityViewModelDistanceOverHundred ? distanceSmallTextStyle : distanceLargeTextStyle) : 0;

        // Each write below is guarded by the same mask, or a narrower one, than the mask used to
        // compute its value, so the value written is always the one computed in this pass.
        if ((dirtyFlags & 0x4420L) != 0) {
            BindAdapter.setImageUrl(this.mapLogo, userInfoViewModelAvatarUrlValue);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSportTime, activityViewModelTitleTextValue);
        }
        // Labels and values change visibility in one block, so each label and its value switch as
        // a pair.
        if ((dirtyFlags & 0x6000L) != 0) {
            this.mLogoView.setImageResource(activityViewModelSportIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mAverageLabel, activityViewModelSpeedLabel);
            this.mAverageLabel.setVisibility(speedVisibility);
            this.mPaceLabel.setVisibility(sharePaceVisibility);
            this.tvSteps.setVisibility(speedVisibility);
            this.tvSharePace.setVisibility(sharePaceVisibility);
        }
        if ((dirtyFlags & 0x5080L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mPaceLabel, shareViewModelPaceLabel);
        }
        // The calories value uses the value style, and the sport_calories_unit suffix uses the
        // suffix style. The trailing 3 matches the tvSteps call, while the distance and share pace
        // calls pass 0.
        if ((dirtyFlags & 0x6008L) != 0) {
            TextView caloriesView = this.tvCalories;
            com.transsion.common.view.adapter.BindAdapter.setSuffixedText(caloriesView, activityViewModelCaloriesTextValue,
                    caloriesView.getResources().getString(R.string.sport_calories_unit), valueTextStyle,
                    suffixTextStyle, 3);
        }
        // The plain text write is always followed by the suffixed write under 0x6012, because
        // 0x6010 lies inside 0x6012.
        if ((dirtyFlags & 0x6010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDistance, activityViewModelDistanceTextValue);
        }
        if (distanceDirtyFlags != 0) {
            com.transsion.common.view.adapter.BindAdapter.setSuffixedText(this.tvDistance, activityViewModelDistanceTextValue,
                    activityViewModelDistanceValueIsDistanceUnit, activityViewModelDistanceTextStyle,
                    distanceUnitTextStyle, 0);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDuration, activityViewModelDurationTextValue);
        }
        if ((dirtyFlags & 0x4440L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPace, userInfoViewModelUserNameValue);
        }
        // tvSteps is likewise set as plain text first and then through setSuffixedText with the
        // unit chosen by motion type.
        if ((dirtyFlags & 0x6100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSteps, activityViewModelSpeedTextValue);
            com.transsion.common.view.adapter.BindAdapter.setSuffixedText(this.tvSteps, activityViewModelSpeedTextValue,
                    activityViewModelSpeedUnit, valueTextStyle, suffixTextStyle, 3);
        }
        // tvSharePace combines the share paceText value with either common_km_h or a single space.
        if ((dirtyFlags & 0x5280L) != 0) {
            com.transsion.common.view.adapter.BindAdapter.setSuffixedText(this.tvSharePace, shareViewModelPaceTextValue,
                    shareViewModelSpeedUnit, valueTextStyle, suffixTextStyle, 0);
        }
    }
}
