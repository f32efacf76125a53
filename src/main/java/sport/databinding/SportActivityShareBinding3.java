/*
 * Binds a SportActivityShareViewModel to a share card of twelve views. The constructor collects
 * the views and calls m() to request a full pass; e() then reads each LiveData whose dirty bit is
 * set and writes text, text styles or the icon to the matching views. Pending work lives in
 * mDirtyFlags. Bits 0–12 come from p() when a watched LiveData reports a change, 0x2000 comes from
 * setShareViewModel and 0x4000 from m(). e() also adds higher bits in a local copy, which decide
 * whether paceValue and distanceValue show calories or distance. Every write to mDirtyFlags in
 * these methods is made under the object's lock.
 */
package sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.transsion.common.view.adapter.BindAdapter;
import com.transsion.module.sport.R;
import com.transsion.module.sport.viewmodel.SportActivityShareViewModel;

public final class SportActivityShareBinding3 extends SportShareBaseBinding2 {

    /**
     * Maps the tv_empty view id to slot 13, the last of the 14 slots the constructor asks for;
     * that slot is not handed on to any field.
     */
    @androidx.annotation.Nullable
    public static final SparseIntArray VIEW_IDS;

    /**
     * Pending-change bits. The field starts with every bit on, and the constructor's m() call then
     * replaces that with 0x4000 alone. Bits 0–12 match local field ids 0–12 in p(), 0x2000 marks a
     * new view model and 0x4000 a full rebind.
     */
    public long mDirtyFlags = -1L;

    /**
     * Filled from slot 2; e() writes the view model's dateText value into it.
     */
    @androidx.annotation.NonNull
    public final TextView unitText;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tv_empty, 13);
    }

    public SportActivityShareBinding3(@androidx.annotation.NonNull View rootView, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Fourteen slots cover indexes 0 to 13: slot 0 is the root ConstraintLayout, slot 2 is
        // unitText, and slots 1 and 3–12 go to the superclass.
        this(bindingComponent, rootView, androidx.databinding.a0_2.o(bindingComponent, rootView, 14, null, VIEW_IDS));
    }

    private SportActivityShareBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts and their order must stay in step with the superclass constructor's
        // parameters; a mismatch puts values on the wrong view or fails with a ClassCastException.
        super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[10], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[9], (TextView) bindings[12], (TextView) bindings[11], (TextView) bindings[7], (TextView) bindings[8]);
        this.icon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.unitText = (TextView) bindings[2];
        this.unitText.setTag(null);
        this.caloriesValue.setTag(null);
        this.distanceValue.setTag(null);
        this.durationValue.setTag(null);
        this.paceValue.setTag(null);
        this.heartRateValue.setTag(null);
        this.stepsValue.setTag(null);
        this.cadenceValue.setTag(null);
        this.strideValue.setTag(null);
        this.altitudeValue.setTag(null);
        this.elevationValue.setTag(null);
        // Tags the root with this binding under the library's dataBinding id, after the child tags
        // are cleared.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs m() last so that the first pass sees every view field assigned and the full-rebind
        // bit set.
        this.m();
    }

    /**
     * Applies pending changes. For each view it tests a mask made of 0x2000 (new view model),
     * 0x4000 (full rebind) and the bits of the LiveData that view depends on. It reads and writes
     * only what those masks select, so a single LiveData change touches only its own views.
     */
    @Override
    public final void e() {
        long dirtyFlags;
        // Copying and clearing the flags in one locked step means a change reported while this
        // pass runs sets a fresh bit for the next pass rather than being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        SportActivityShareViewModel shareViewModel = this.shareViewModel;

        // 0x6411 is the paceValue mask: calories (0x1), sport type (0x10) and distance (0x400),
        // plus 0x6000. It selects the large 150 and 42 text styles, which only paceValue uses.
        long dirtyFlagsQq = dirtyFlags & 0x6411L;
        int distance_42_regular_white_80;
        int calories_150_din_mediumitatic_white;
        if (dirtyFlagsQq != 0L) {
            distance_42_regular_white_80 = com.transsion.common.R.style.text_42_regular_white_80;
            calories_150_din_mediumitatic_white = com.transsion.common.R.style.text_150_din_mediumitatic_white;
        } else {
            calories_150_din_mediumitatic_white = 0;
            distance_42_regular_white_80 = 0;
        }

        int calories_81_din_mediumitatic_white;
        int calories_24_regular_white_80;
        // 0x6f59 is the union of the masks of the five views that take the 81 and 24 styles:
        // caloriesValue, distanceValue, stepsValue, cadenceValue and altitudeValue. When none of
        // them will be updated, the styles stay 0 and are not used.
        if ((dirtyFlags & 0x6f59L) != 0L) {
            calories_81_din_mediumitatic_white = com.transsion.common.R.style.text_81_din_mediumitatic_white;
            calories_24_regular_white_80 = com.transsion.common.R.style.text_24_regular_white_80;
        } else {
            calories_81_din_mediumitatic_white = 0;
            calories_24_regular_white_80 = 0;
        }

        String distanceMainText = null;
        String unitTextValue;
        String stepsText;
        boolean showCaloriesOnPace;
        String caloriesText;
        String cadenceText;
        String cadenceUnit;
        boolean showCaloriesOnDistance;
        String paceUnit;
        int topIconRes;
        String heartRateText;
        String distanceUnit;
        String altitudeText;
        String durationText;
        String elevationText;
        String strideText;

        // 0x7fff covers bits 0–14, so this block is skipped only when none of the LiveData,
        // view-model or rebind bits is set.
        if ((dirtyFlags & 0x7fffL) != 0L) {
            if ((dirtyFlags & 0x6002L) != 0L) {
                // Every read below follows the same pattern. It fetches the LiveData only when
                // shareViewModel is non-null, passes it to x with the local field id that p() maps
                // to this bit, and then takes its value, or null if there is no LiveData.
                androidx.lifecycle.MutableLiveData<Integer> iconResData = shareViewModel != null ? shareViewModel.sportTitleRes : null;
                this.x(1, iconResData);
                topIconRes = androidx.databinding.a0_2.s(iconResData != null ? iconResData.getValue() : null);
            } else {
                topIconRes = 0;
            }

            if ((dirtyFlags & 0x6004L) != 0L) {
                androidx.lifecycle.MutableLiveData<String> dateData = shareViewModel != null ? shareViewModel.dateText : null;
                this.x(2, dateData);
                // The dateText value feeds unitText. Local variable names in this method do not
                // match the LiveData they hold, so follow the view-model fields, not the names.
                unitTextValue = dateData != null ? dateData.getValue() : null;
            } else {
                unitTextValue = null;
            }

            if ((dirtyFlags & 0x6008L) != 0L) {
                androidx.lifecycle.MutableLiveData<String> maxHeartRateData = shareViewModel != null ? shareViewModel.primaryText : null;
                this.x(3, maxHeartRateData);
                stepsText = maxHeartRateData != null ? maxHeartRateData.getValue() : null;
            } else {
                stepsText = null;
            }

            // 0x6511 joins the pace mask 0x6411 and the cadence/stride mask 0x6110, because both
            // depend on the sport type read here.
            if ((dirtyFlags & 0x6511L) != 0L) {
                androidx.lifecycle.MutableLiveData<Integer> sportTypeData = shareViewModel != null ? shareViewModel.sportTypeLiveData : null;
                this.x(4, sportTypeData);
                int sportTypeValue = androidx.databinding.a0_2.s(sportTypeData != null ? sportTypeData.getValue() : null);
                if (dirtyFlagsQq != 0L) {
                    // Sport type 8 makes paceValue show the calories amount with the kcal string;
                    // any other type shows the distance amount with the km string.
                    showCaloriesOnPace = sportTypeValue == 8;
                    if (dirtyFlagsQq != 0L) {
                        if (showCaloriesOnPace) {
                            // Later in the pass, bit 0x100000 causes caloriesText to be read and
                            // 0x80000 causes distanceText to be read, so only the amount paceValue
                            // will show is fetched. For example, type 8 sets 0x100000, which
                            // passes the 0x1100000 test further down.
                            dirtyFlags |= 0x100000L | 0x400000L;
                        } else {
                            dirtyFlags |= 0x80000L | 0x200000L;
                        }
                    }

                    paceUnit = this.paceValue.getResources().getString(showCaloriesOnPace ? R.string.common_kcal : R.string.common_km);
                } else {
                    paceUnit = null;
                    showCaloriesOnPace = false;
                }

                // Cadence and stride depend only on the sport type and paceText, so this part runs
                // for mask 0x6110 even when the pace mask is clear.
                if ((dirtyFlags & 0x6110L) != 0L) {
                    // Type 2 switches the stride label to average speed and gives cadenceValue the
                    // km/h string. Any other type uses the average pace label and an empty string.
                    boolean isSpeedType = sportTypeValue == 2;
                    if ((dirtyFlags & 0x6010L) != 0L) {
                        dirtyFlags |= isSpeedType ? 0x10000L : 0x8000L;
                    }

                    if ((dirtyFlags & 0x6110L) != 0L) {
                        dirtyFlags |= isSpeedType ? 0x40000L : 0x20000L;
                    }

                    // The stride label is recomputed only for 0x6010, because a paceText change
                    // (0x100) on its own does not affect it.
                    if ((dirtyFlags & 0x6010L) != 0L) {
                        if (isSpeedType) {
                            strideText = this.strideValue.getResources().getString(R.string.sport_avg_speed);
                        } else {
                            strideText = this.strideValue.getResources().getString(R.string.sport_average_pace);
                        }
                    } else {
                        strideText = null;
                    }

                    if (isSpeedType) {
                        cadenceUnit = this.cadenceValue.getResources().getString(R.string.sport_km_h);
                    } else {
                        // Using an empty string rather than null keeps the cadence unit defined
                        // for every non-speed type.
                        cadenceUnit = "";
                    }
                } else {
                    strideText = null;
                    cadenceUnit = null;
                }
            } else {
                strideText = null;
                cadenceUnit = null;
                paceUnit = null;
                showCaloriesOnPace = false;
            }

            // The remaining single-source reads map as follows: durationText to elevationValue,
            // secondaryText to caloriesValue, topName to heartRateValue, paceText to cadenceValue,
            // stepsText to altitudeValue and rpeDescription to durationValue.
            if ((dirtyFlags & 0x6020L) != 0L) {
                androidx.lifecycle.MutableLiveData<String> sportTimeData = shareViewModel != null ? shareViewModel.durationText : null;
                this.x(5, sportTimeData);
                elevationText = sportTimeData != null ? sportTimeData.getValue() : null;
            } else {
                elevationText = null;
            }

            if ((dirtyFlags & 0x6040L) != 0L) {
                androidx.lifecycle.MutableLiveData<String> averageHeartRateData = shareViewModel != null ? shareViewModel.secondaryText : null;
                this.x(6, averageHeartRateData);
                caloriesText = averageHeartRateData != null ? averageHeartRateData.getValue() : null;
            } else {
                caloriesText = null;
            }

            if ((dirtyFlags & 0x6080L) != 0L) {
                androidx.lifecycle.MutableLiveData<String> topNameData = shareViewModel != null ? shareViewModel.topName : null;
                this.x(7, topNameData);
                heartRateText = topNameData != null ? topNameData.getValue() : null;
            } else {
                heartRateText = null;
            }

            if ((dirtyFlags & 0x6110L) != 0L) {
                androidx.lifecycle.MutableLiveData<String> paceData = shareViewModel != null ? shareViewModel.paceText : null;
                this.x(8, paceData);
                cadenceText = paceData != null ? paceData.getValue() : null;
            } else {
                cadenceText = null;
            }

            // 0x6601 is the distanceValue mask: calories (0x1), distanceVisible (0x200) and
            // distance (0x400), plus 0x6000.
            long dirtyFlagsWw = dirtyFlags & 0x6601L;
            if (dirtyFlagsWw != 0L) {
                androidx.lifecycle.LiveData showCaloriesData = shareViewModel != null ? shareViewModel.distanceVisible : null;
                this.x(9, showCaloriesData);
                // When distanceVisible holds true, distanceValue shows the calories amount with
                // kcal; otherwise it shows the distance amount with km.
                showCaloriesOnDistance = androidx.databinding.a0_2.u(showCaloriesData != null ? (Boolean) showCaloriesData.getValue() : null);
                if (dirtyFlagsWw != 0L) {
                    if (showCaloriesOnDistance) {
                        // 0x1000000 and 0x800000 feed the same calories and distance read tests as
                        // the pace bits, so each amount is fetched once per pass even when both
                        // views need it.
                        dirtyFlags |= 0x1000000L | 0x4000000L;
                    } else {
                        dirtyFlags |= 0x800000L | 0x2000000L;
                    }
                }

                distanceUnit = this.distanceValue.getResources().getString(showCaloriesOnDistance ? R.string.common_kcal : R.string.common_km);
            } else {
                distanceUnit = null;
                showCaloriesOnDistance = false;
            }

            if ((dirtyFlags & 0x6800L) != 0L) {
                androidx.lifecycle.MutableLiveData<String> stepsData = shareViewModel != null ? shareViewModel.stepsText : null;
                this.x(11, stepsData);
                altitudeText = stepsData != null ? stepsData.getValue() : null;
            } else {
                altitudeText = null;
            }

            if ((dirtyFlags & 0x7000L) != 0L) {
                androidx.lifecycle.MediatorLiveData rpeDescriptionData = shareViewModel != null ? shareViewModel.rpeDescription : null;
                this.x(12, rpeDescriptionData);
                // The value is cast to String, so a MediatorLiveData holding any other type throws
                // ClassCastException here.
                durationText = rpeDescriptionData != null ? (String) rpeDescriptionData.getValue() : null;
            } else {
                durationText = null;
            }
        } else {
            // With none of bits 0–14 set, every value keeps its default, and none of the view
            // masks below can match because all of them lie within that range.
            durationText = null;
            strideText = null;
            heartRateText = null;
            elevationText = null;
            stepsText = null;
            unitTextValue = null;
            paceUnit = null;
            altitudeText = null;
            distanceUnit = null;
            caloriesText = null;
            cadenceText = null;
            cadenceUnit = null;
            topIconRes = 0;
            showCaloriesOnPace = false;
            showCaloriesOnDistance = false;
        }

        String caloriesAmount;
        // 0x1100000 is set when either paceValue (type 8) or distanceValue (distanceVisible true)
        // has chosen calories. This is the only place caloriesText is read, and it goes to x under
        // local field id 0.
        if ((dirtyFlags & 0x1100000L) != 0L) {
            androidx.lifecycle.MutableLiveData<String> caloriesData = shareViewModel != null ? shareViewModel.caloriesText : null;
            this.x(0, caloriesData);
            caloriesAmount = caloriesData != null ? caloriesData.getValue() : null;
        } else {
            caloriesAmount = null;
        }

        String distanceAmount;
        // 0x880000 is the matching distance bit from either choice; it reads distanceText under
        // local field id 10.
        if ((dirtyFlags & 0x880000L) != 0L) {
            androidx.lifecycle.MutableLiveData<String> distanceData = shareViewModel != null ? shareViewModel.distanceText : null;
            this.x(10, distanceData);
            distanceAmount = distanceData != null ? distanceData.getValue() : null;
        } else {
            distanceAmount = null;
        }

        long paceTextFlags = dirtyFlags & 0x6411L;
        // Example: type 5 with distanceVisible false gives both paceValue and distanceValue the
        // distanceText amount and the km string, and caloriesText is not read in that pass.
        String paceMainText = paceTextFlags != 0L ? (showCaloriesOnPace ? caloriesAmount : distanceAmount) : null;
        long distanceTextFlags = dirtyFlags & 0x6601L;
        if (distanceTextFlags != 0L) {
            distanceMainText = !showCaloriesOnDistance ? distanceAmount : caloriesAmount;
        }

        if ((dirtyFlags & 0x6002L) != 0L) {
            // The integer from sportTitleRes is used directly as the icon's image resource id.
            this.icon.setImageResource(topIconRes);
        }

        if ((dirtyFlags & 0x6004L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitText, unitTextValue);
        }

        if ((dirtyFlags & 0x6040L) != 0L) {
            // caloriesValue receives secondaryText together with the sport_bpm string; stepsValue
            // below does the same with primaryText.
            BindAdapter.setSuffixedText(this.caloriesValue, caloriesText, this.caloriesValue.getResources().getString(R.string.sport_bpm), calories_81_din_mediumitatic_white, calories_24_regular_white_80, 0);
        }

        if (distanceTextFlags != 0L) {
            BindAdapter.setSuffixedText(this.distanceValue, distanceMainText, distanceUnit, calories_81_din_mediumitatic_white, calories_24_regular_white_80, 0);
        }

        if ((dirtyFlags & 0x7000L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationValue, durationText);
        }

        if (paceTextFlags != 0L) {
            // paceValue is the only view given the 150 and 42 styles, with the kcal or km string
            // chosen earlier.
            BindAdapter.setSuffixedText(this.paceValue, paceMainText, paceUnit, calories_150_din_mediumitatic_white, distance_42_regular_white_80, 0);
        }

        if ((dirtyFlags & 0x6080L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.heartRateValue, heartRateText);
        }

        if ((dirtyFlags & 0x6008L) != 0L) {
            BindAdapter.setSuffixedText(this.stepsValue, stepsText, this.stepsValue.getResources().getString(R.string.sport_bpm), calories_81_din_mediumitatic_white, calories_24_regular_white_80, 0);
        }

        if ((dirtyFlags & 0x6110L) != 0L) {
            // cadenceValue receives paceText with the km/h string for type 2, or the empty string
            // otherwise.
            BindAdapter.setSuffixedText(this.cadenceValue, cadenceText, cadenceUnit, calories_81_din_mediumitatic_white, calories_24_regular_white_80, 0);
        }

        if ((dirtyFlags & 0x6010L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.strideValue, strideText);
        }

        if ((dirtyFlags & 0x6800L) != 0L) {
            // altitudeValue receives stepsText together with the common_step string.
            BindAdapter.setSuffixedText(this.altitudeValue, altitudeText, this.altitudeValue.getResources().getString(R.string.common_step), calories_81_din_mediumitatic_white, calories_24_regular_white_80, 0);
        }

        if ((dirtyFlags & 0x6020L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.elevationValue, elevationText);
        }
    }

    /**
     * Reports whether any dirty bit is still pending, reading it under the same lock that the
     * writers use.
     */
    @Override
    public final boolean k() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Replaces all pending bits with 0x4000. Every view mask in e() includes that bit, so the next
     * pass recomputes every view. It then calls r().
     */
    @Override
    public final void m() {
        synchronized (this) {
            this.mDirtyFlags = 16384L;
        }

        this.r();
    }

    // Marks the dirty bit of the observed local field that reported a change.
    @Override
    public final boolean p(int localFieldId, int fieldId, Object object) {
        // Only fieldId 0 counts as a change; any other fieldId, or a local field id outside 0–12,
        // returns false and sets nothing. Local field id n sets bit 1<<n, so for example id 10
        // (distanceText) sets 0x400.
        boolean changed = true;
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 4:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 16L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 5:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 32L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 6:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 64L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 7:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 128L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 8:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 256L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 9:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 512L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 10:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1024L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 11:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2048L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 12:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4096L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            default:
                return false;
        }
    }

    @Override
    public final boolean w(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean handled;
        // Variable id 29 is routed to setShareViewModel; any other id is left unhandled and
        // returns false.
        if (29 == variableId) {
            this.setShareViewModel((SportActivityShareViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void setShareViewModel(@androidx.annotation.Nullable SportActivityShareViewModel shareViewModel) {
        // Bit 0x2000 is in every view mask in e(), so a new view model, or null, refreshes every
        // view and re-reads each LiveData from it on the next pass.
        this.shareViewModel = shareViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8192L;
        }

        // Uses the same id 29 that w() accepts for this property.
        this.notifyPropertyChanged(29);
        this.r();
    }
}
