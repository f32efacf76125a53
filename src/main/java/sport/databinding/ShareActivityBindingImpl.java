/*
 * Keeps the activity-share card in sync with seven LiveData fields of a
 * SportActivityShareViewModel. A 64-bit dirty mask drives everything. setViewModel, invalidateAll
 * and the per-LiveData callbacks routed through p only set bits under the object lock and request
 * a rebind. executeBindings later takes and clears the mask, reads only the LiveData whose bits
 * are set, re-registers those slots and writes only the affected views. Bits 1 to 64 belong to the
 * seven LiveData in slot order, 128 to the view model and 256 to a full invalidation; the last two
 * are in every section mask, so either one refreshes all views.
 */
package sport.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.binding.TextViewBindings;

import com.transsion.common.view.adapter.BindAdapter;
import com.transsion.module.sport.R;
import com.transsion.module.sport.viewmodel.SportActivityShareViewModel;

import annotation.NonNull;
import annotation.Nullable;

public final class ShareActivityBindingImpl extends ShareActivityBinding2 {
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 256. Bit
     * layout: 1 calories, 2 sport type, 4 title resource, 8 pace, 16 duration, 32 date, 64
     * distance, 128 view model, 256 invalidate all.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView6;

    public ShareActivityBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings is asked for 8 slots, indices 0 to 7, which the private constructor unpacks.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, null, null));
    }

    private ShareActivityBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot-to-view mapping: 1 icon, 4 kcal, 3 km, 7 pace, 5 speed, with slot 0 as the
        // ConstraintLayout root. The casts follow the base constructor's parameter order, not the
        // slot order.
        super(bindingComponent, view, (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[7], (TextView) bindings[5]);
        this.iconImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        TextView dateView = (TextView) bindings[2];
        this.mboundView2 = dateView;
        dateView.setTag(null);
        TextView averageView = (TextView) bindings[6];
        this.mboundView6 = averageView;
        averageView.setTag(null);
        this.kcalText.setTag(null);
        this.kmText.setTag(null);
        this.paceText.setTag(null);
        this.speedText.setTag(null);
        // Storing this binding under the root view's dataBinding tag lets it be looked up again
        // from that view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the mask in one locked step means a change that arrives while views
        // are being written sets fresh bits, and the next pass handles it instead of losing it.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SportActivityShareViewModel sportActivityShareViewModel = this.viewModel;
        int iconRes;
        String caloriesValue;
        String paceValue;
        String paceUnit;
        String averageLabel;
        String durationValue;
        String dateValue;
        String distanceValue;
        // 511 covers bits 1 through 256. If none is set, every value keeps its null or zero
        // default and no view write below runs, because each write tests a subset of these bits.
        if ((dirtyFlags & 511) != 0) {
            // 385 is calories (1) plus view model (128) plus invalidate-all (256); the same mask
            // gates the kcalText write below.
            if ((dirtyFlags & 385) != 0) {
                MutableLiveData<String> caloriesLiveData;
                if (sportActivityShareViewModel != null) {
                    caloriesLiveData = sportActivityShareViewModel.caloriesText;
                } else {
                    caloriesLiveData = null;
                }
                // Re-registers slot 0 against the current calories LiveData, or null when there is
                // no view model. Slot 0 is the id that p routes to bindViewModelCaloriesText.
                updateLiveDataRegistration(0, caloriesLiveData);
                if (caloriesLiveData != null) {
                    caloriesValue = caloriesLiveData.getValue();
                } else {
                    caloriesValue = null;
                }
            } else {
                caloriesValue = null;
            }
            // 394 adds pace (8) and sport type (2) to the 384 base, because the speedText write
            // needs both the pace string and the unit chosen from the sport type.
            if ((dirtyFlags & 394) != 0) {
                MutableLiveData<Integer> sportTypeLiveData;
                MutableLiveData<String> paceLiveData;
                if (sportActivityShareViewModel != null) {
                    sportTypeLiveData = sportActivityShareViewModel.sportTypeLiveData;
                    paceLiveData = sportActivityShareViewModel.paceText;
                } else {
                    paceLiveData = null;
                    sportTypeLiveData = null;
                }
                updateLiveDataRegistration(1, sportTypeLiveData);
                updateLiveDataRegistration(3, paceLiveData);
                Integer sportType = sportTypeLiveData != null ? sportTypeLiveData.getValue() : null;
                paceValue = paceLiveData != null ? paceLiveData.getValue() : null;
                // Sport type 2 shows the average speed instead of the average pace
                boolean isSpeed;
                // safeUnbox turns a null sport type into 0, so a missing value takes the pace
                // branch. For example, type 2 gives the avg speed label and a km/h unit, while
                // type 1 or null gives the avg pace label and a single space as the unit.
                if (ViewDataBinding.safeUnbox(sportType) == 2) {
                    isSpeed = true;
                } else {
                    isSpeed = false;
                }
                if ((dirtyFlags & 386) != 0) {
                    if (isSpeed) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }
                if ((dirtyFlags & 394) != 0) {
                    if (isSpeed) {
                        dirtyFlags |= 4096;
                    } else {
                        dirtyFlags |= 2048;
                    }
                }
                // The label is computed only when sport type, view model or full invalidation is
                // dirty (386). If only pace changed, averageLabel stays null, and the same mask
                // also skips the mboundView6 write.
                if ((dirtyFlags & 386) != 0) {
                    averageLabel = this.mboundView6.getResources().getString(isSpeed ? R.string.common_avg_speed : R.string.common_avg_pace);
                } else {
                    averageLabel = null;
                }
                if (isSpeed) {
                    paceUnit = this.speedText.getResources().getString(R.string.common_km_h);
                } else {
                    paceUnit = " ";
                }
            } else {
                // Neither pace nor sport type is dirty here, so the speedText and mboundView6
                // writes are skipped and these nulls are never shown.
                paceValue = null;
                paceUnit = null;
                averageLabel = null;
            }
            if ((dirtyFlags & 388) != 0) {
                MutableLiveData<Integer> titleResLiveData;
                if (sportActivityShareViewModel != null) {
                    titleResLiveData = sportActivityShareViewModel.sportTitleRes;
                } else {
                    titleResLiveData = null;
                }
                updateLiveDataRegistration(2, titleResLiveData);
                // The sportTitleRes value becomes iconImage's image resource; a null value unboxes
                // to 0.
                iconRes = ViewDataBinding.safeUnbox(titleResLiveData != null ? titleResLiveData.getValue() : null);
            } else {
                iconRes = 0;
            }
            if ((dirtyFlags & 400) != 0) {
                MutableLiveData<String> durationLiveData;
                if (sportActivityShareViewModel != null) {
                    durationLiveData = sportActivityShareViewModel.durationText;
                } else {
                    durationLiveData = null;
                }
                // Slot 4 tracks durationText, whose value is written into paceText.
                updateLiveDataRegistration(4, durationLiveData);
                if (durationLiveData != null) {
                    durationValue = durationLiveData.getValue();
                } else {
                    durationValue = null;
                }
            } else {
                durationValue = null;
            }
            if ((dirtyFlags & 416) != 0) {
                MutableLiveData<String> dateLiveData;
                if (sportActivityShareViewModel != null) {
                    dateLiveData = sportActivityShareViewModel.dateText;
                } else {
                    dateLiveData = null;
                }
                updateLiveDataRegistration(5, dateLiveData);
                if (dateLiveData != null) {
                    dateValue = dateLiveData.getValue();
                } else {
                    dateValue = null;
                }
            } else {
                dateValue = null;
            }
            if ((dirtyFlags & 448) != 0) {
                MutableLiveData<String> distanceLiveData;
                if (sportActivityShareViewModel != null) {
                    distanceLiveData = sportActivityShareViewModel.distanceText;
                } else {
                    distanceLiveData = null;
                }
                // Slot 6 tracks distanceText, which fills kmText.
                updateLiveDataRegistration(6, distanceLiveData);
                if (distanceLiveData != null) {
                    distanceValue = distanceLiveData.getValue();
                } else {
                    distanceValue = null;
                }
            } else {
                distanceValue = null;
            }
        } else {
            paceValue = null;
            paceUnit = null;
            averageLabel = null;
            iconRes = 0;
            caloriesValue = null;
            dateValue = null;
            durationValue = null;
            distanceValue = null;
        }
        // A view is written only when its own LiveData bit, the view model bit or the
        // invalidate-all bit is set, which mirrors the masks used to compute the values above.
        if ((dirtyFlags & 388) != 0) {
            this.iconImage.setImageResource(iconRes);
        }
        if ((dirtyFlags & 416) != 0) {
            TextViewBindings.setText(this.mboundView2, dateValue);
        }
        if ((dirtyFlags & 386) != 0) {
            TextViewBindings.setText(this.mboundView6, averageLabel);
        }
        if ((dirtyFlags & 385) != 0) {
            TextView kcalView = this.kcalText;
            // Calories go out with the localized kcal suffix and two text style resources.
            BindAdapter.setSuffixedText(kcalView, caloriesValue, kcalView.getResources().getString(R.string.common_kcal), R.style.text_81_din_mediumitatic_white, R.style.text_24_regular_white_80, 0);
        }
        if ((dirtyFlags & 448) != 0) {
            TextView kmView = this.kmText;
            BindAdapter.setSuffixedText(kmView, distanceValue, kmView.getResources().getString(R.string.common_km), R.style.text_150_din_mediumitatic_white, R.style.text_42_regular_white_80, 0);
        }
        if ((dirtyFlags & 400) != 0) {
            // The paceText view shows the duration string, not the pace.
            TextViewBindings.setText(this.paceText, durationValue);
        }
        if ((dirtyFlags & 394) != 0) {
            // speedText shows the pace value followed by either the km/h unit or a single space,
            // depending on the sport type.
            BindAdapter.setSuffixedText(this.speedText, paceValue, paceUnit, R.style.text_81_din_mediumitatic_white, R.style.text_24_regular_white_80, 0);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any dirty bit counts as pending, including one set by a LiveData callback since the
            // last pass.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 256 rather than ORing it, since 256 alone is part of every section mask and
            // already forces a full rebind.
            this.mDirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public final boolean p(int localFieldId, int fieldId, Object object) {
        // Maps a LiveData slot id, as registered in executeBindings, to the handler for that
        // field. An unknown slot returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0:
                return bindViewModelCaloriesText((MutableLiveData) object, fieldId);
            case 1:
                return bindViewModelSportTypeLiveData((MutableLiveData) object, fieldId);
            case 2:
                return bindViewModelSportTitleRes((MutableLiveData) object, fieldId);
            case 3:
                return bindViewModelPaceText((MutableLiveData) object, fieldId);
            case 4:
                return bindViewModelDurationText((MutableLiveData) object, fieldId);
            case 5:
                return bindViewModelDateText((MutableLiveData) object, fieldId);
            case 6:
                return bindViewModelDistanceText((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // 29 is the only variable id this binding accepts, and it routes to setViewModel. Any
        // other id returns false, so the caller knows the value was not taken.
        if (29 != variableId) {
            return false;
        }
        setViewModel((SportActivityShareViewModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(@Nullable SportActivityShareViewModel sportActivityShareViewModel) {
        this.viewModel = sportActivityShareViewModel;
        synchronized (this) {
            // Bit 128 is in every section mask, so a new model causes all seven LiveData to be
            // re-read and re-registered on the next pass. With null, every text becomes null and
            // the icon resource becomes 0.
            this.mDirtyFlags |= 128;
        }
        // Uses the same id, 29, that setVariable accepts.
        notifyPropertyChanged(29);
        requestRebind();
    }

    /**
     * Only fieldId 0 marks anything; any other fieldId returns false and leaves the mask
     * unchanged. The handler sets bit 1, which gates only the kcalText write.
     */
    private boolean bindViewModelCaloriesText(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Sets bit 2, which feeds both the average label and the speedText unit.
     */
    private boolean bindViewModelSportTypeLiveData(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Sets bit 4, which gates only the icon image.
     */
    private boolean bindViewModelSportTitleRes(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Sets bit 8, which gates only the speedText write.
     */
    private boolean bindViewModelPaceText(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Sets bit 16, which gates the paceText write of the duration.
     */
    private boolean bindViewModelDurationText(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Sets bit 32, which gates the date text in mboundView2.
     */
    private boolean bindViewModelDateText(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Sets bit 64, which gates the kmText write of the distance.
     */
    private boolean bindViewModelDistanceText(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }
}
