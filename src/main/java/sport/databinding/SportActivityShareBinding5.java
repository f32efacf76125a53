/*
 * Binds a sport-share view model to a layout of one icon and a set of text views, and redraws only
 * the parts that changed. Bits 0x1 to 0x1000 of the change mask stand for the thirteen observed
 * LiveData fields, in the order of their local ids 0 to 12; 0x2000 marks a new view model and
 * 0x4000 a full refresh. Setters and change handlers only set bits under the object lock and ask
 * for a rebind. executeBindings later takes and clears the mask, re-registers observers for the
 * dirty fields, reads their values and writes them to the views. During that pass higher bits
 * record which branch a value took, so that only the calories text or only the distance text is
 * read.
 */
package sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import annotation.NonNull;
import annotation.Nullable;

import com.transsion.common.view.adapter.BindAdapter;
import com.transsion.module.sport.R;
import com.transsion.module.sport.viewmodel.SportActivityShareViewModel;

import app.binding.TextViewBindings;

/**
 * Concrete binding whose view fields come from the superclass constructor, filled from the array
 * that mapBindings builds for the layout.
 */
public final class SportActivityShareBinding5 extends SportActivityShareBinding4 {

    /**
     * Gives views found by id rather than by binding tag a slot in the bindings array; here only
     * tv_empty, at slot 13, after the slots 0 to 12 that the constructor casts.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Pending-change mask. Outside the constructor it is only read or written while holding this
     * object's lock, because change handlers and setters may run apart from the binding pass.
     */
    public long mDirtyFlags;

    /**
     * Date text view taken from slot 2; the superclass does not receive it.
     */
    @NonNull
    public final TextView mboundView11;

    static {
        // Puts tv_empty at slot 13 of the 14-slot array that mapBindings fills.
        sViewsWithIds.put(R.id.tv_empty, 13);
    }

    public SportActivityShareBinding5(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks root and fills a 14-entry array, using sViewsWithIds for views located
        // by id, then hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private SportActivityShareBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is fixed by the layout: slot 0 is the root ConstraintLayout, slot 1 the icon
        // and slot 2 the date view kept here. The remaining indices must stay in the order the
        // superclass constructor expects, or data lands in the wrong view or a cast fails.
        super(bindingComponent, root, ((ImageView) bindings[1]), ((TextView) bindings[10])
                , ((TextView) bindings[5]), ((TextView) bindings[6]), ((TextView) bindings[3])
                , ((TextView) bindings[4]), ((TextView) bindings[9])
                , ((TextView) bindings[12]), ((TextView) bindings[11]), ((TextView) bindings[7])
                , ((TextView) bindings[8]));
        // Every bit is set until invalidateAll below replaces the mask with 0x4000.
        this.mDirtyFlags = -1L;
        // Clearing the tags removes the layout's binding tags from the mapped views.
        this.iconView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView11 = ((TextView) bindings[2]);
        this.mboundView11.setTag(null);
        this.bpmText.setTag(null);
        this.bpmUnitText.setTag(null);
        this.kcalText.setTag(null);
        this.heartRateText.setTag(null);
        this.durationText.setTag(null);
        this.avgBpmText.setTag(null);
        this.maxBpmText.setTag(null);
        this.timeText.setTag(null);
        this.caloriesText.setTag(null);
        this.distanceText.setTag(null);
        // Stores this binding on the root under the data-binding tag id, so it can be found from
        // the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Forces the first pass to write every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4000 instead of OR-ing is enough, because 0x4000 is part of every
            // per-view mask in executeBindings, so each view is written on the next pass.
            mDirtyFlags = 0x4000L;
        }
        // Schedules a binding pass instead of running it here.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is still owed; executeBindings clears the mask when it
            // starts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 29, the view model, is accepted. A non-null object of another type
        // fails the cast, and any other id returns false and changes nothing.
        if (29 == variableId) {
            setViewModel((SportActivityShareViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable SportActivityShareViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2000 is in every field check, so the next pass re-reads and re-registers every
            // LiveData of the new model, even when it is null.
            mDirtyFlags |= 0x2000L;
        }
        // Reports the view-model change under the same id 29 that setVariable accepts.
        notifyPropertyChanged(29);
        requestRebind();
    }

    @Override
    public final boolean p(int localFieldId, int fieldId, Object object) {
        // Routes a change from the observer with local id n to its handler. These ids match the
        // ones passed to updateLiveDataRegistration in executeBindings; any other id returns
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCaloriesText((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModelSportTitleRes((MutableLiveData<Integer>) object, fieldId);
            case 2:
                return onChangeViewModelDateText((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeViewModelPrimaryText((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeViewModelSportTypeLiveData((MutableLiveData<Integer>) object, fieldId);
            case 5:
                return onChangeViewModelStepTitleText((MutableLiveData<String>) object, fieldId);
            case 6:
                return onChangeViewModelSecondaryText((MutableLiveData<String>) object, fieldId);
            case 7:
                return onChangeViewModelDurationText((MutableLiveData<String>) object, fieldId);
            case 8:
                return onChangePaceText((MutableLiveData<String>) object, fieldId);
            case 9:
                return onChangeViewModelDistanceVisible((LiveData) object, fieldId);
            case 10:
                return onChangeViewModelDistanceText((MutableLiveData<String>) object, fieldId);
            case 11:
                return onChangeViewModelStepsText((MutableLiveData<String>) object, fieldId);
            case 12:
                return onChangeViewModelCalOrDistText((LiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Each handler follows one pattern. When fieldId is 0 it sets bit 1 << localFieldId (here 0x1
     * for id 0) and returns true to report the change. Any other field id returns false and leaves
     * the mask alone.
     */
    private boolean onChangeViewModelCaloriesText(MutableLiveData<String> ViewModelCaloriesText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSportTitleRes(MutableLiveData<Integer> ViewModelSportTitleRes, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDateText(MutableLiveData<String> ViewModelDateText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPrimaryText(MutableLiveData<String> ViewModelPrimaryText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSportTypeLiveData(MutableLiveData<Integer> ViewModelSportTypeLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStepTitleText(MutableLiveData<String> ViewModelStepTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSecondaryText(MutableLiveData<String> ViewModelSecondaryText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDurationText(MutableLiveData<String> ViewModelDurationText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 8 maps to bit 0x100, the same bit that the pace checks in executeBindings test.
     */
    private boolean onChangePaceText(MutableLiveData<String> PaceText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Distance visibility is observed as a raw LiveData; executeBindings casts its value to
     * Boolean.
     */
    private boolean onChangeViewModelDistanceVisible(LiveData ViewModelDistanceVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDistanceText(MutableLiveData<String> ViewModelDistanceText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStepsText(MutableLiveData<String> ViewModelStepsText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1000 is the only field bit in mask 0x7000, which gates kcalText; executeBindings casts
     * this raw LiveData's value to String.
     */
    private boolean onChangeViewModelCalOrDistText(LiveData ViewModelCalOrDistText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits and needs another pass, instead of being wiped out.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // With a null model every lookup below falls back to null, so the views receive null texts
        // and zero resources.
        SportActivityShareViewModel viewModelObj = this.viewModel;
        // 0x6411 is refresh, new model, distance text (0x400), sport type (0x10) and calories text
        // (0x1): the inputs of the large value in heartRateText.
        long largeTextDirty = dirtyFlags & 0x6411L;
        int largeUnitStyle;
        int largeValueStyle;
        if (largeTextDirty != 0L) {
            largeUnitStyle = com.transsion.common.R.style.text_42_regular_white_80;
            largeValueStyle = com.transsion.common.R.style.text_150_din_mediumitatic_white;
        } else {
            largeValueStyle = 0;
            largeUnitStyle = 0;
        }
        int valueStyle;
        int unitStyle;
        // 0x6f59 gathers every input of the views drawn with the smaller value and unit styles.
        // The styles stay 0 only when none of those views is written in this pass.
        if ((0x6f59L & dirtyFlags) != 0L) {
            valueStyle = com.transsion.common.R.style.text_81_din_mediumitatic_white;
            unitStyle = com.transsion.common.R.style.text_24_regular_white_80;
        } else {
            valueStyle = 0;
            unitStyle = 0;
        }
        String suffixedValue = null;
        String dateTextValue;
        String primaryTextValue;
        boolean isCalorieSport;
        String secondaryTextValue;
        String paceTextValue;
        String paceUnit;
        boolean distanceVisibleValue;
        String largeUnit;
        int sportTitleResValue;
        String durationTextValue;
        String distanceVisibleUnit;
        String stepsTextValue;
        String calOrDistTextValue;
        String stepTitleTextValue;
        String paceTitle;
        // 0x7fff is every field bit plus 0x2000 and 0x4000; when none is set, every value takes
        // its default in the else branch.
        if ((0x7fffL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x6002L) != 0L) {
                MutableLiveData<Integer> sportTitleResData;
                if (viewModelObj != null) {
                    sportTitleResData = viewModelObj.sportTitleRes;
                } else {
                    sportTitleResData = null;
                }
                // Registration for local id 1 follows whatever LiveData the current model holds,
                // so a replaced model is observed from now on.
                updateLiveDataRegistration(1, sportTitleResData);
                // safeUnbox turns a missing value into 0, so with no model or no value
                // setImageResource receives 0.
                sportTitleResValue = ViewDataBinding.safeUnbox(sportTitleResData != null ? sportTitleResData.getValue() : null);
            } else {
                sportTitleResValue = 0;
            }
            if ((dirtyFlags & 0x6004L) != 0L) {
                MutableLiveData<String> dateTextData;
                if (viewModelObj != null) {
                    dateTextData = viewModelObj.dateText;
                } else {
                    dateTextData = null;
                }
                updateLiveDataRegistration(2, dateTextData);
                if (dateTextData != null) {
                    dateTextValue = dateTextData.getValue();
                } else {
                    dateTextValue = null;
                }
            } else {
                dateTextValue = null;
            }
            if ((dirtyFlags & 0x6008L) != 0L) {
                MutableLiveData<String> primaryTextData;
                if (viewModelObj != null) {
                    primaryTextData = viewModelObj.primaryText;
                } else {
                    primaryTextData = null;
                }
                updateLiveDataRegistration(3, primaryTextData);
                if (primaryTextData != null) {
                    primaryTextValue = primaryTextData.getValue();
                } else {
                    primaryTextValue = null;
                }
            } else {
                primaryTextValue = null;
            }
            // Sport type feeds both the large value (0x6411) and the pace views (0x6110), so it is
            // read when either group is dirty; 0x6511 is the union of the two masks.
            if ((0x6511L & dirtyFlags) != 0L) {
                MutableLiveData<Integer> sportTypeData;
                if (viewModelObj != null) {
                    sportTypeData = viewModelObj.sportTypeLiveData;
                } else {
                    sportTypeData = null;
                }
                updateLiveDataRegistration(4, sportTypeData);
                int sportType = ViewDataBinding.safeUnbox(sportTypeData != null ? sportTypeData.getValue() : null);
                if (largeTextDirty != 0L) {
                    // sport type 8 shows calories, the others show distance
                    isCalorieSport = sportType == 8;
                    if (largeTextDirty != 0L) {
                        long flags;
                        long extraFlags;
                        if (isCalorieSport) {
                            flags = dirtyFlags | 0x100000L;
                            extraFlags = 4194304L;
                        } else {
                            flags = dirtyFlags | 0x80000L;
                            extraFlags = 2097152L;
                        }
                        dirtyFlags = flags | extraFlags;
                    }
                    // Unit follows the same choice: common_kcal for type 8, common_km otherwise.
                    largeUnit = heartRateText.getResources().getString(isCalorieSport ? R.string.common_kcal : R.string.common_km);
                } else {
                    largeUnit = null;
                    isCalorieSport = false;
                }
                // Pace title depends only on sport type (0x6010), while the pace unit is also
                // rebuilt when the pace text changes, since both go to maxBpmText together.
                if ((dirtyFlags & 0x6110L) != 0L) {
                    // sport type 2 shows speed instead of pace
                    boolean isSpeedSport = sportType == 2;
                    if ((dirtyFlags & 0x6010L) != 0L) {
                        // Branch bits 0x10000 or 0x8000 record the speed or pace choice for the
                        // title.
                        dirtyFlags |= isSpeedSport ? 65536L : 32768L;
                    }
                    if ((dirtyFlags & 0x6110L) != 0L) {
                        // Branch bits 0x40000 or 0x20000 record the same choice for the unit.
                        dirtyFlags |= isSpeedSport ? 262144L : 131072L;
                    }
                    if ((dirtyFlags & 0x6010L) != 0L) {
                        if (isSpeedSport) {
                            paceTitle = timeText.getResources().getString(R.string.sport_avg_speed);
                        } else {
                            paceTitle = timeText.getResources().getString(R.string.sport_average_pace);
                        }
                    } else {
                        paceTitle = null;
                    }
                    // Type 2 gets the sport_km_h unit; every other type gets an empty unit string.
                    if (isSpeedSport) {
                        paceUnit = maxBpmText.getResources().getString(R.string.sport_km_h);
                    } else {
                        paceUnit = "";
                    }
                } else {
                    paceTitle = null;
                    paceUnit = null;
                }
            } else {
                paceTitle = null;
                paceUnit = null;
                largeUnit = null;
                isCalorieSport = false;
            }
            if ((dirtyFlags & 0x6020L) != 0L) {
                MutableLiveData<String> stepTitleTextData;
                if (viewModelObj != null) {
                    stepTitleTextData = viewModelObj.stepTitleText;
                } else {
                    stepTitleTextData = null;
                }
                updateLiveDataRegistration(5, stepTitleTextData);
                if (stepTitleTextData != null) {
                    stepTitleTextValue = stepTitleTextData.getValue();
                } else {
                    stepTitleTextValue = null;
                }
            } else {
                stepTitleTextValue = null;
            }
            if ((dirtyFlags & 0x6040L) != 0L) {
                MutableLiveData<String> secondaryTextData;
                if (viewModelObj != null) {
                    secondaryTextData = viewModelObj.secondaryText;
                } else {
                    secondaryTextData = null;
                }
                updateLiveDataRegistration(6, secondaryTextData);
                if (secondaryTextData != null) {
                    secondaryTextValue = secondaryTextData.getValue();
                } else {
                    secondaryTextValue = null;
                }
            } else {
                secondaryTextValue = null;
            }
            if ((dirtyFlags & 0x6080L) != 0L) {
                MutableLiveData<String> durationTextData;
                if (viewModelObj != null) {
                    durationTextData = viewModelObj.durationText;
                } else {
                    durationTextData = null;
                }
                updateLiveDataRegistration(7, durationTextData);
                if (durationTextData != null) {
                    durationTextValue = durationTextData.getValue();
                } else {
                    durationTextValue = null;
                }
            } else {
                durationTextValue = null;
            }
            if ((dirtyFlags & 0x6110L) != 0L) {
                MutableLiveData<String> paceTextData;
                if (viewModelObj != null) {
                    paceTextData = viewModelObj.paceText;
                } else {
                    paceTextData = null;
                }
                updateLiveDataRegistration(8, paceTextData);
                if (paceTextData != null) {
                    paceTextValue = paceTextData.getValue();
                } else {
                    paceTextValue = null;
                }
            } else {
                paceTextValue = null;
            }
            // 0x6601 is distance visibility (0x200), distance text (0x400) and calories text (0x1)
            // plus the model and refresh bits: the inputs of bpmUnitText.
            long unitDirty = dirtyFlags & 0x6601L;
            if (unitDirty != 0L) {
                androidx.lifecycle.LiveData distanceVisibleData;
                if (viewModelObj != null) {
                    distanceVisibleData = viewModelObj.distanceVisible;
                } else {
                    distanceVisibleData = null;
                }
                updateLiveDataRegistration(9, distanceVisibleData);
                // A missing or null Boolean unboxes to false, which selects the distance branch.
                distanceVisibleValue = ViewDataBinding.safeUnbox(distanceVisibleData != null ? (Boolean) distanceVisibleData.getValue() : null);
                if (unitDirty != 0L) {
                    long flags;
                    long extraFlags;
                    // True adds 0x1000000, so the calories text is read; false adds 0x800000, so
                    // the distance text is read.
                    if (distanceVisibleValue) {
                        flags = dirtyFlags | 0x1000000L;
                        extraFlags = 67108864L;
                    } else {
                        flags = dirtyFlags | 0x800000L;
                        extraFlags = 33554432L;
                    }
                    dirtyFlags = flags | extraFlags;
                }
                // Unit matches the chosen value: common_kcal when the flag is true, common_km when
                // it is false.
                distanceVisibleUnit = bpmUnitText.getResources().getString(distanceVisibleValue ? R.string.common_kcal : R.string.common_km);
            } else {
                distanceVisibleUnit = null;
                distanceVisibleValue = false;
            }
            if ((dirtyFlags & 0x6800L) != 0L) {
                MutableLiveData<String> stepsTextData;
                if (viewModelObj != null) {
                    stepsTextData = viewModelObj.stepsText;
                } else {
                    stepsTextData = null;
                }
                updateLiveDataRegistration(11, stepsTextData);
                if (stepsTextData != null) {
                    stepsTextValue = stepsTextData.getValue();
                } else {
                    stepsTextValue = null;
                }
            } else {
                stepsTextValue = null;
            }
            if ((dirtyFlags & 0x7000L) != 0L) {
                androidx.lifecycle.LiveData calOrDistTextData;
                if (viewModelObj != null) {
                    calOrDistTextData = viewModelObj.calOrDistText;
                } else {
                    calOrDistTextData = null;
                }
                updateLiveDataRegistration(12, calOrDistTextData);
                if (calOrDistTextData != null) {
                    calOrDistTextValue = (String) calOrDistTextData.getValue();
                } else {
                    calOrDistTextValue = null;
                }
            } else {
                calOrDistTextValue = null;
            }
        } else {
            calOrDistTextValue = null;
            paceTitle = null;
            durationTextValue = null;
            stepTitleTextValue = null;
            primaryTextValue = null;
            dateTextValue = null;
            largeUnit = null;
            stepsTextValue = null;
            distanceVisibleUnit = null;
            secondaryTextValue = null;
            paceTextValue = null;
            paceUnit = null;
            sportTitleResValue = 0;
            isCalorieSport = false;
            distanceVisibleValue = false;
        }
        String caloriesTextValue;
        // Calories text is read only when a branch chose it: 0x100000 from sport type 8 or
        // 0x1000000 from distanceVisible true. A change to calories alone still reaches here,
        // because bit 0x1 is in both 0x6511 and 0x6601, which set those branch bits.
        if ((dirtyFlags & 0x1100000L) != 0L) {
            MutableLiveData<String> caloriesTextData;
            if (viewModelObj != null) {
                caloriesTextData = viewModelObj.caloriesText;
            } else {
                caloriesTextData = null;
            }
            updateLiveDataRegistration(0, caloriesTextData);
            if (caloriesTextData != null) {
                caloriesTextValue = caloriesTextData.getValue();
            } else {
                caloriesTextValue = null;
            }
        } else {
            caloriesTextValue = null;
        }
        String distanceTextValue;
        // Distance text is read when either branch chose distance, through 0x80000 or 0x800000.
        if ((dirtyFlags & 0x880000L) != 0L) {
            MutableLiveData<String> distanceTextData;
            if (viewModelObj != null) {
                distanceTextData = viewModelObj.distanceText;
            } else {
                distanceTextData = null;
            }
            updateLiveDataRegistration(10, distanceTextData);
            if (distanceTextData != null) {
                distanceTextValue = distanceTextData.getValue();
            } else {
                distanceTextValue = null;
            }
        } else {
            distanceTextValue = null;
        }
        long largeBindDirty = dirtyFlags & 0x6411L;
        // Example: sport type 8 with calories text "320" gives "320" with the kcal unit; type 0
        // gives the distance text with the km unit. Outside mask 0x6411 the value stays null and
        // the view is not written.
        String largeValue = largeBindDirty != 0L ? isCalorieSport ? caloriesTextValue : distanceTextValue : null;
        long unitBindDirty = dirtyFlags & 0x6601L;
        if (unitBindDirty != 0L) {
            // True picks calories and false picks distance, matching distanceVisibleUnit.
            suffixedValue = !distanceVisibleValue ? distanceTextValue : caloriesTextValue;
        }
        if ((dirtyFlags & 0x6002L) != 0L) {
            this.iconView.setImageResource(sportTitleResValue);
        }
        if ((dirtyFlags & 0x6004L) != 0L) {
            // Date text goes to the view taken from slot 2.
            TextViewBindings.setText(this.mboundView11, dateTextValue);
        }
        if ((dirtyFlags & 0x6040L) != 0L) {
            TextView bpmTextView = this.bpmText;
            // bpmText shows the secondary text followed by the sport_bpm string, in the smaller
            // styles.
            BindAdapter.setSuffixedText(bpmTextView, secondaryTextValue, bpmTextView.getResources().getString(R.string.sport_bpm),
                    valueStyle, unitStyle, 0);
        }
        if (unitBindDirty != 0L) {
            // bpmUnitText gets the value and unit chosen by distance visibility.
            BindAdapter.setSuffixedText(this.bpmUnitText, suffixedValue, distanceVisibleUnit, valueStyle, unitStyle, 0);
        }
        if ((dirtyFlags & 0x7000L) != 0L) {
            // kcalText gets the calories-or-distance text as plain text.
            TextViewBindings.setText(this.kcalText, calOrDistTextValue);
        }
        if (largeBindDirty != 0L) {
            // Only heartRateText uses the large styles, which are nonzero whenever this runs
            // because both depend on mask 0x6411.
            BindAdapter.setSuffixedText(this.heartRateText, largeValue, largeUnit, largeValueStyle, largeUnitStyle, 0);
        }
        if ((dirtyFlags & 0x6080L) != 0L) {
            // durationText receives the duration text unchanged.
            TextViewBindings.setText(this.durationText, durationTextValue);
        }
        if ((dirtyFlags & 0x6008L) != 0L) {
            TextView avgBpmTextView = this.avgBpmText;
            // avgBpmText shows the primary text followed by the sport_bpm string.
            BindAdapter.setSuffixedText(avgBpmTextView, primaryTextValue, avgBpmTextView.getResources().getString(R.string.sport_bpm),
                    valueStyle, unitStyle, 0);
        }
        if ((dirtyFlags & 0x6110L) != 0L) {
            // maxBpmText shows the pace text with km/h for type 2 and an empty unit otherwise.
            BindAdapter.setSuffixedText(this.maxBpmText, paceTextValue, paceUnit, valueStyle, unitStyle, 0);
        }
        if ((dirtyFlags & 0x6010L) != 0L) {
            // timeText shows the average-speed title for type 2 and the average-pace title
            // otherwise.
            TextViewBindings.setText(this.timeText, paceTitle);
        }
        if ((dirtyFlags & 0x6800L) != 0L) {
            TextView caloriesTextView = this.caloriesText;
            // caloriesText shows the steps text followed by the common_step string.
            BindAdapter.setSuffixedText(caloriesTextView, stepsTextValue, caloriesTextView.getResources().getString(R.string.common_step),
                    valueStyle, unitStyle, 0);
        }
        if ((dirtyFlags & 0x6020L) != 0L) {
            // distanceText receives the step title text.
            TextViewBindings.setText(this.distanceText, stepTitleTextValue);
        }
    }
}
