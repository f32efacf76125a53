/*
 * Fills a workout share card from two view models: shareStatus supplies distance, duration, date,
 * pace and calories as LiveData, and shareViewModel supplies a sport type and its own pace text.
 * Setters and LiveData callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings then copies and clears those bits, re-subscribes the dirty LiveData slots,
 * derives texts, styles and visibilities, and writes only the views whose bits changed. Bits 0x1
 * to 0x40 mark LiveData slots 0 to 6, 0x100 marks a new shareStatus, 0x200 a new shareViewModel,
 * and 0x400 a full invalidation.
 */
package sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.transsion.common.global.Contants;
import com.transsion.common.utils.StringFormatKt;
import com.transsion.common.view.adapter.BindAdapter;
import com.transsion.module.sport.R;
import com.transsion.module.sport.viewmodel.MapViewModel;
import com.transsion.module.sport.viewmodel.SportActivityShareViewModel;
import com.transsion.module.sport.viewmodel.SportRunDetailViewModel;

public final class SportMapShareBinding extends SportActivityShareBinding2  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The map logo, the line and the duration label are found by id and placed in slots 9, 10
        // and 11; slot 9 is passed to the base class as an ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map_logo, 9);
        sViewsWithIds.put(R.id.line, 10);
        sViewsWithIds.put(R.id.tv_duration_text, 11);
    }
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll narrows the value to 0x400.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;

    public SportMapShareBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings fills a 12-slot array; slots 9 to 11 come from sViewsWithIds and the rest
        // from the layout's tagged views.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private SportMapShareBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The 7 equals the number of LiveData slots, 0 to 6, that onFieldChange dispatches.
        super(bindingComponent, root, 7
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        // mboundView2 (slot 6) and mboundView3 (slot 8) are held only by this class; they carry
        // the two pace labels whose visibility executeBindings swaps.
        this.mboundView2 = (TextView) bindings[6];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[8];
        this.mboundView3.setTag(null);
        this.firstTextView.setTag(null);
        this.secondTextView.setTag(null);
        this.thirdTextView.setTag(null);
        this.fourthTextView.setTag(null);
        this.fifthTextView.setTag(null);
        this.sixthTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x400 is part of every mask tested in executeBindings, so a full invalidation
                // rewrites every bound view.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false, so the caller can tell that the variable does not belong to
        // this binding.
        boolean variableSet = true;
        if (22 == variableId) {
            setMapViewModel((com.transsion.module.sport.viewmodel.MapViewModel) variable);
        }
        else if (30 == variableId) {
            setShareStatus((com.transsion.module.sport.viewmodel.SportRunDetailViewModel) variable);
        }
        else if (29 == variableId) {
            setShareViewModel((com.transsion.module.sport.viewmodel.SportActivityShareViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setMapViewModel(@Nullable com.transsion.module.sport.viewmodel.MapViewModel MapViewModel) {
    }
    @Override
    public final void setShareViewModel(@Nullable com.transsion.module.sport.viewmodel.SportActivityShareViewModel shareViewModel) {

        // The next pass reads the new object; bit 0x200 makes it re-subscribe slots 2 and 5 and
        // rewrite the share pace label and value.
        this.shareViewModel = shareViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public final void setShareStatus(@Nullable com.transsion.module.sport.viewmodel.SportRunDetailViewModel shareStatus) {

        // Bit 0x100 appears in every shareStatus mask, so the next pass re-subscribes slots 0, 1,
        // 3, 4 and 6 to the new object's LiveData and rewrites their views.
        this.shareStatus = shareStatus;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings (for
        // example, slot 4 is shareStatus.paceText); each handler just raises that slot's bit.
        switch (localFieldId) {
            case 0 :
                return onChangeShareStatusDistance((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeShareStatusDuration((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeShareViewModelSportTypeLiveData((MutableLiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeShareStatusExtra((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeShareStatusPace((LiveData<String>) object, fieldId);
            case 5 :
                return onChangeShareViewModelPaceText((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeShareStatusCalories((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 is BR._all
    private boolean onChangeShareStatusDistance(MutableLiveData<String> ShareStatusDistance, int fieldId) {
        // Any other fieldId returns false and marks nothing; returning true is what lets the
        // framework schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShareStatusDuration(MutableLiveData<String> ShareStatusDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShareViewModelSportTypeLiveData(MutableLiveData<Integer> ShareViewModelSportTypeLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShareStatusExtra(MutableLiveData<String> ShareStatusExtra, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShareStatusPace(LiveData<String> ShareStatusPace, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShareViewModelPaceText(MutableLiveData<String> ShareViewModelPaceText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShareStatusCalories(MutableLiveData<String> ShareStatusCalories, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both fields are copied to locals so that one pass works on a single pair of objects even
        // if a setter runs meanwhile.
        SportRunDetailViewModel shareStatus = this.shareStatus;
        SportActivityShareViewModel shareViewModel = this.shareViewModel;
        // 0x501 covers a full invalidation, a new shareStatus or a distance change. Example: if
        // only the distance LiveData fires, dirtyFlags is 0x1, so this block and the
        // secondTextView write run while every other view is left alone.
        long distanceDirty = dirtyFlags & 0x501L;
        int distanceUnitStyle;
        int distanceValueStyle;
        String distanceUnit;
        if (distanceDirty != 0L) {
            distanceUnitStyle = R.style.text_60_regular_999;
            // In special languages the literal unit km is shown instead of the localized
            // sport_unit_km string.
            boolean rawKmUnit = Contants.isSpecialLanguage();
            distanceValueStyle = R.style.text_200_black_din_regular;
            if (distanceDirty != 0L) {
                dirtyFlags |= rawKmUnit ? 0x10000L : 0x8000L;
            }
            distanceUnit = rawKmUnit ? "km" : secondTextView.getResources().getString(R.string.sport_unit_km);
        } else {
            distanceValueStyle = 0;
            distanceUnitStyle = 0;
            distanceUnit = null;
        }
        int valueStyle;
        int unitStyle;
        // 0x774 is the union of the masks for the calorie, pace and share pace writes, so their
        // styles are always nonzero when one of those views is written.
        if ((0x774L & dirtyFlags) != 0L) {
            valueStyle = R.style.text_60_din_medium_black;
            unitStyle = R.style.text_21_regular_999;
        } else {
            valueStyle = 0;
            unitStyle = 0;
        }
        String paceLabel;
        int paceVisibility;
        String caloriesText;
        String durationText;
        String paceUnit;
        String distanceText;
        String paceText;
        int sharePaceVisibility;
        String extraText;
        // 0x55b joins every bit that comes from shareStatus: slots 0, 1, 3, 4 and 6, plus 0x100
        // and 0x400.
        if ((0x55bL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x501L) != 0L) {
                MutableLiveData<String> shareStatusDistance = shareStatus != null ? shareStatus.distanceText : null;
                // Re-registering makes slot 0 observe the current object's LiveData; a null
                // shareStatus passes null, which drops the observation.
                updateLiveDataRegistration(0, shareStatusDistance);
                distanceText = shareStatusDistance != null ? shareStatusDistance.getValue() : null;
            } else {
                distanceText = null;
            }
            if ((dirtyFlags & 0x510L) != 0L) {
                int motionType;
                LiveData<String> shareStatusPace;
                if (shareStatus != null) {
                    // Without a shareStatus, motionType defaults to 0, which selects the share
                    // view model's pace further down.
                    motionType = shareStatus.getMotionType();
                    shareStatusPace = shareStatus.paceText;
                } else {
                    motionType = 0;
                    shareStatusPace = null;
                }
                updateLiveDataRegistration(4, shareStatusPace);
                // motion type 2 shows a speed instead of a pace
                boolean isSpeed = motionType == 2;
                if ((dirtyFlags & 0x500L) != 0L) {
                    dirtyFlags |= isSpeed ? 0x1000L : 0x800L;
                }
                if ((dirtyFlags & 0x510L) != 0L) {
                    dirtyFlags |= isSpeed ? 0x100000L : 0x80000L;
                }
                paceText = shareStatusPace != null ? shareStatusPace.getValue() : null;
                long labelDirty = dirtyFlags & 0x500L;
                // The label is resolved only when 0x500 is set. Example: motionType 2 picks
                // sport_avg_speed, and any other value picks sport_average_pace.
                paceLabel = labelDirty != 0L
                        ? mboundView2.getResources().getString(isSpeed ? R.string.sport_avg_speed : R.string.sport_average_pace)
                        : null;
                // For speed, the sport_km_h string is wrapped as (%s); for pace, sport_unit_km is
                // formatted as (/%s). The unit is rebuilt whenever the pace slot is dirty.
                if (isSpeed) {
                    paceUnit = StringFormatKt.format2("(%s)", fourthTextView.getResources().getString(R.string.sport_km_h));
                } else {
                    paceUnit = StringFormatKt.format2("(/%s)", fourthTextView.getResources().getString(R.string.sport_unit_km));
                }
                if (labelDirty != 0L) {
                    // motion type 0 shows the share view model's pace instead of the own one
                    boolean useSharePace = motionType == 0;
                    if (labelDirty != 0L) {
                        if (useSharePace) {
                            dirtyFlags |= 0x400000L | 0x1000000L;
                        } else {
                            dirtyFlags |= 0x200000L | 0x800000L;
                        }
                    }
                    // Example: motionType 0 hides the own pace label and value (INVISIBLE keeps
                    // their space) and shows the share pace pair; any other value does the
                    // reverse.
                    paceVisibility = useSharePace ? View.INVISIBLE : View.VISIBLE;
                    sharePaceVisibility = useSharePace ? View.VISIBLE : View.INVISIBLE;
                } else {
                    // When only the pace LiveData changed, the visibilities stay 0 but are not
                    // applied, because the visibility write needs 0x500.
                    paceVisibility = 0;
                    sharePaceVisibility = 0;
                }
            } else {
                paceVisibility = 0;
                sharePaceVisibility = 0;
                paceUnit = null;
                paceLabel = null;
                paceText = null;
            }
            if ((dirtyFlags & 0x502L) != 0L) {
                // Slot 1 follows shareStatus.durationText, which is shown as plain text in
                // thirdTextView.
                MutableLiveData<String> shareStatusDuration = shareStatus != null ? shareStatus.durationText : null;
                updateLiveDataRegistration(1, shareStatusDuration);
                durationText = shareStatusDuration != null ? shareStatusDuration.getValue() : null;
            } else {
                durationText = null;
            }
            if ((dirtyFlags & 0x508L) != 0L) {
                // Slot 3 follows shareStatus.dateText, and its value ends up in sixthTextView.
                MutableLiveData<String> shareStatusExtra = shareStatus != null ? shareStatus.dateText : null;
                updateLiveDataRegistration(3, shareStatusExtra);
                extraText = shareStatusExtra != null ? shareStatusExtra.getValue() : null;
            } else {
                extraText = null;
            }
            if ((dirtyFlags & 0x540L) != 0L) {
                // Slot 6 follows shareStatus.caloriesText.
                MutableLiveData<String> shareStatusCalories = shareStatus != null ? shareStatus.caloriesText : null;
                updateLiveDataRegistration(6, shareStatusCalories);
                caloriesText = shareStatusCalories != null ? shareStatusCalories.getValue() : null;
            } else {
                caloriesText = null;
            }
        } else {
            // None of the shareStatus bits are set, so these defaults are never written to a view.
            paceVisibility = 0;
            sharePaceVisibility = 0;
            caloriesText = null;
            paceText = null;
            durationText = null;
            extraText = null;
            paceLabel = null;
            distanceText = null;
            paceUnit = null;
        }
        String sharePaceText;
        String commonPaceLabel;
        String sharePaceUnit;
        // 0x624 covers a full invalidation, a new shareViewModel, and a change to its sport type
        // (slot 2) or pace text (slot 5).
        if ((dirtyFlags & 0x624L) != 0L) {
            MutableLiveData<Integer> shareViewModelSportType;
            MutableLiveData<String> shareViewModelPaceText;
            if (shareViewModel != null) {
                shareViewModelSportType = shareViewModel.sportTypeLiveData;
                shareViewModelPaceText = shareViewModel.paceText;
            } else {
                shareViewModelPaceText = null;
                shareViewModelSportType = null;
            }
            // Both slots are re-registered together whenever any 0x624 bit is set, even if only
            // one of them changed.
            updateLiveDataRegistration(2, shareViewModelSportType);
            updateLiveDataRegistration(5, shareViewModelPaceText);
            Integer sportType = shareViewModelSportType != null ? shareViewModelSportType.getValue() : null;
            sharePaceText = shareViewModelPaceText != null ? shareViewModelPaceText.getValue() : null;
            // safeUnbox turns a null sport type into 0. Example: sport type 2 gives
            // common_avg_speed with a common_km_h unit, and any other value gives common_avg_pace
            // with a single space as the unit.
            boolean isSpeedSport = safeUnbox(sportType) == 2;
            if ((dirtyFlags & 0x604L) != 0L) {
                dirtyFlags |= isSpeedSport ? 0x4000L : 0x2000L;
            }
            if ((dirtyFlags & 0x624L) != 0L) {
                dirtyFlags |= isSpeedSport ? 0x40000L : 0x20000L;
            }
            // The label is resolved only with 0x604, so a pace-text change alone (0x20) leaves
            // mboundView3's text as it was.
            commonPaceLabel = (dirtyFlags & 0x604L) != 0L
                    ? mboundView3.getResources().getString(isSpeedSport ? R.string.common_avg_speed : R.string.common_avg_pace)
                    : null;
            if (isSpeedSport) {
                sharePaceUnit = fifthTextView.getResources().getString(R.string.common_km_h);
            } else {
                sharePaceUnit = " ";
            }
        } else {
            sharePaceText = null;
            sharePaceUnit = null;
            commonPaceLabel = null;
        }

        // Visibilities are applied only on a full invalidation or a new shareStatus, the cases
        // where motionType may have changed.
        if ((dirtyFlags & 0x500L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, paceLabel);
            this.mboundView2.setVisibility(paceVisibility);
            this.mboundView3.setVisibility(sharePaceVisibility);
            this.fourthTextView.setVisibility(paceVisibility);
            this.fifthTextView.setVisibility(sharePaceVisibility);
        }
        if ((dirtyFlags & 0x604L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView3, commonPaceLabel);
        }
        if ((dirtyFlags & 0x540L) != 0L) {
            TextView calorieView = this.firstTextView;
            // The calorie unit always comes from sport_calories_unit, and the value and unit use
            // the shared styles from the 0x774 block.
            BindAdapter.setSuffixedText(calorieView, caloriesText, calorieView.getResources().getString(R.string.sport_calories_unit), valueStyle, unitStyle, 0);
        }
        if ((0x501L & dirtyFlags) != 0L) {
            // Distance uses its own fixed styles and the unit chosen by the language check.
            BindAdapter.setSuffixedText(this.secondTextView, distanceText, distanceUnit, distanceValueStyle, distanceUnitStyle, 0);
        }
        if ((dirtyFlags & 0x502L) != 0L) {
            TextViewBindingAdapter.setText(this.thirdTextView, durationText);
        }
        if ((dirtyFlags & 0x510L) != 0L) {
            BindAdapter.setSuffixedText(this.fourthTextView, paceText, paceUnit, valueStyle, unitStyle, 0);
        }
        if ((dirtyFlags & 0x624L) != 0L) {
            // fifthTextView shows the share view model's pace, not the pace from shareStatus.
            BindAdapter.setSuffixedText(this.fifthTextView, sharePaceText, sharePaceUnit, valueStyle, unitStyle, 0);
        }
        if ((dirtyFlags & 0x508L) != 0L) {
            TextViewBindingAdapter.setText(this.sixthTextView, extraText);
        }
    }
}
