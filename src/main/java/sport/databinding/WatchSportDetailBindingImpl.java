/*
 * Binds a watch sport detail screen to a SportWatchDetailViewModel, writing its LiveData values
 * into stat text views with unit suffixes, text styles and visibility. The constructor maps 22
 * views, clears their tags and calls invalidateAll. After that, setViewModel and each observed
 * LiveData change set a bit in mDirtyFlags and request a rebind. executeBindings takes and clears
 * those bits under the lock and re-reads and re-registers only the LiveData whose bits are set. It
 * derives the pace, distance and calorie choices from isCalMode and sportType, then writes only
 * the views those bits touch.
 */
package sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.TextViewBindings;

import com.transsion.common.db.entity.WatchSportListEntity;
import com.transsion.common.utils.StringFormatKt;
import com.transsion.common.view.adapter.BindAdapter;
import com.transsion.module.sport.R;
import com.transsion.module.sport.viewmodel.SportWatchDetailViewModel;
import com.transsion.widgetslib.view.OSLoadingView;

/**
 * Apart from tvPaceLabel and tvLabel, the view fields used below are inherited, as is the
 * viewModel field this class reads.
 */
public final class WatchSportDetailBindingImpl extends SportWatchDetailBinding4 {

    // View ids without binding expressions, mapped to their index in the bindings array
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Slots 13 to 21 follow the 13 bound slots 0 to 12, giving the 22 passed to mapBindings.
        // These views are found by id only and are never written during binding.
        viewsWithIds.put(R.id.flow, 13);
        viewsWithIds.put(R.id.ll_duration, 14);
        viewsWithIds.put(R.id.ll_cal, 15);
        viewsWithIds.put(R.id.ll_max_bpm, 16);
        viewsWithIds.put(R.id.tv_step_group, 17);
        viewsWithIds.put(R.id.ll_steps, 18);
        viewsWithIds.put(R.id.tv_step_desc, 19);
        viewsWithIds.put(R.id.ll_avg_heart, 20);
        viewsWithIds.put(R.id.ll_pace, 21);
    }
    // Bits 0-12: observed LiveData fields, bit 13: view model, bit 14: full rebind
    public long mDirtyFlags = -1L;
    /**
     * Slot 11 holds the average pace or average speed title, and this view shares tvPace's
     * visibility.
     */
    @NonNull
    public final TextView tvPaceLabel;
    /**
     * Slot 6 shows the view model's mCalOrDistText value.
     */
    @NonNull
    public final TextView tvLabel;

    public WatchSportDetailBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings fills an array of 22 slots from the views of root, using their binding tags
        // and the ids in viewsWithIds; null means there are no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, viewsWithIds));
    }
    private WatchSportDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 to 5, 7 to 10 and 12 go to the parent's constructor in the order it expects,
        // while slots 6 and 11 are kept here.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[1]
            , (OSLoadingView) bindings[12]
            , (FrameLayout) bindings[0]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            );
        // Slots 13 to 21 are only cast: each cast throws ClassCastException if the layout puts
        // another view type at that id, and the references are then dropped.
        Flow flow = (Flow) bindings[13];
        LinearLayout llAvgHeart = (LinearLayout) bindings[20];
        LinearLayout llCal = (LinearLayout) bindings[15];
        LinearLayout llDuration = (LinearLayout) bindings[14];
        LinearLayout llMaxBpm = (LinearLayout) bindings[16];
        LinearLayout llPace = (LinearLayout) bindings[21];
        LinearLayout llSteps = (LinearLayout) bindings[18];
        TextView tvStepDesc = (TextView) bindings[19];
        Group stepGroup = (Group) bindings[17];
        // Clears the tags mapBindings matched on, so these views no longer carry a binding tag.
        this.rootLayout.setTag(null);
        this.loadingView.setTag(null);
        this.statusBarFill.setTag(null);
        this.tvPaceLabel = (TextView) bindings[11];
        this.tvPaceLabel.setTag(null);
        this.tvLabel = (TextView) bindings[6];
        this.tvLabel.setTag(null);
        this.avgBpmText.setTag(null);
        this.tvSecondValue.setTag(null);
        this.tvMainValue.setTag(null);
        this.durationText.setTag(null);
        this.maxBpmText.setTag(null);
        this.tvPace.setTag(null);
        this.tvStep.setTag(null);
        this.timeText.setTag(null);
        // Stores this binding on root under the library's dataBinding id, which is where
        // DataBindingUtil.getBinding looks it up.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets only the full-rebind bit, which is part of each view-writing mask in
        // executeBindings, so the first pass rewrites every bound view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4000 already covers every write and any
                // pending bits would add nothing.
                mDirtyFlags = 0x4000L;
        }
        // requestRebind schedules executeBindings instead of running it here, so several changes
        // before the next pass fold into one.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a LiveData change, a new view model or a full rebind,
            // means executeBindings still has work to do.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 33, the same id setViewModel notifies, is handled. Any other id returns
        // false and changes nothing.
        if (33 == variableId) {
            setViewModel((SportWatchDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable SportWatchDetailViewModel viewModel) {
        // The field is written before the flag, so the next executeBindings, which reads viewModel
        // after taking the flags, sees the new model.
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x2000 is in each mask that reads a LiveData directly, so the next pass re-reads
            // those from the new model and moves their registrations to it. A null model binds
            // nulls, false and zeros.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(33);
        requestRebind();
    }

    @Override
    public final boolean p(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMaxHeartRate((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelShowPace((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelTime((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelSteps((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelLabel((androidx.lifecycle.LiveData) object, fieldId);
            case 5 :
                return onChangeViewModelCalories((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 6 :
                return onChangeViewModelSportRecord((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 7 :
                return onChangeViewModelShowDistance((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 8 :
                return onChangeViewModelPace((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 9 :
                return onChangeViewModelAvgHeartRate((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 10 :
                return onChangeViewModelDistance((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 11 :
                return onChangeViewModelMainValue((androidx.lifecycle.MediatorLiveData) object, fieldId);
            case 12 :
                return onChangeViewModelDuration((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below has this shape: for fieldId 0 it sets its own bit, 1 shifted left by its
     * local id, under the lock and returns true. Any other fieldId returns false and leaves the
     * flags alone.
     */
    private boolean onChangeViewModelMaxHeartRate(androidx.lifecycle.LiveData viewModelMaxHeartRate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 1 is registered on isCalMode for the pace row, and executeBindings registers the same
     * LiveData again under id 7 for the values and units.
     */
    private boolean onChangeViewModelShowPace(androidx.lifecycle.MutableLiveData<Boolean> viewModelShowPace, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTime(androidx.lifecycle.MutableLiveData<String> viewModelTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSteps(androidx.lifecycle.MutableLiveData<String> viewModelSteps, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLabel(androidx.lifecycle.LiveData viewModelLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCalories(androidx.lifecycle.MutableLiveData<String> viewModelCalories, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 6 is the watchRecord entity, and its bit decides whether the content or the loading view
     * is shown.
     */
    private boolean onChangeViewModelSportRecord(androidx.lifecycle.MutableLiveData<WatchSportListEntity> viewModelSportRecord, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowDistance(androidx.lifecycle.MutableLiveData<Boolean> viewModelShowDistance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPace(androidx.lifecycle.MutableLiveData<String> viewModelPace, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvgHeartRate(androidx.lifecycle.MutableLiveData<String> viewModelAvgHeartRate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDistance(androidx.lifecycle.MutableLiveData<String> viewModelDistance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMainValue(androidx.lifecycle.MediatorLiveData<String> viewModelMainValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDuration(androidx.lifecycle.MutableLiveData<String> viewModelDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags in one locked step, so a change that arrives while views are
        // being written sets a fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once into a local, so every branch of this pass uses the same model.
        SportWatchDetailViewModel viewModel = this.viewModel;
        int paceVisibility;
        String label;
        int loadingVisibility;
        String pace;
        String steps;
        String paceTitle;
        String mainValue;
        String secondUnit;
        String mainUnit;
        String avgHeartRate;
        String paceUnit;
        boolean showDistance;
        String duration;
        int contentVisibility;
        String maxHeartRate;
        String time;

        // 0x7fff covers bits 0 to 14. With none of them set, every value keeps its default from
        // the else branch and no view is written, because each write below tests a mask inside
        // these bits.
        if ((0x7fffL & dirtyFlags) != 0L) {
            // Each mask of the form 0x600N pairs the field's own bit with the view-model and
            // full-rebind bits. The branch runs when its LiveData changed, the model was replaced
            // or everything was invalidated.
            if ((dirtyFlags & 0x6001L) != 0L) {
                androidx.lifecycle.LiveData viewModelMaxHeartRate;
                if (viewModel != null) {
                    viewModelMaxHeartRate = viewModel.maxHeartRate;
                } else {
                    viewModelMaxHeartRate = null;
                }
                // updateLiveDataRegistration moves the id 0 observer onto the current LiveData, or
                // drops it when that is null, so later changes call back into p with id 0.
                updateLiveDataRegistration(0, viewModelMaxHeartRate);
                if (viewModelMaxHeartRate != null) {
                    // The cast is needed because this is a raw LiveData; a value that is not a
                    // String would throw ClassCastException here.
                    maxHeartRate = (String) viewModelMaxHeartRate.getValue();
                } else {
                    maxHeartRate = null;
                }
            } else {
                maxHeartRate = null;
            }
            long showPaceFlags = dirtyFlags & 0x6002L;
            if (showPaceFlags != 0L) {
                androidx.lifecycle.MutableLiveData<Boolean> viewModelShowPace;
                if (viewModel != null) {
                    viewModelShowPace = viewModel.isCalMode;
                } else {
                    viewModelShowPace = null;
                }
                updateLiveDataRegistration(1, viewModelShowPace);
                // safeUnbox turns a null Boolean into false, so with no model or no value the pace
                // row is hidden.
                boolean showPace = safeUnbox(viewModelShowPace != null ? viewModelShowPace.getValue() : null);
                if (showPaceFlags != 0L) {
                    // Bits set on the local dirtyFlags from here on steer this pass only and never
                    // reach mDirtyFlags.
                    dirtyFlags |= showPace ? 4194304L : 2097152L;
                }
                // 8 is View.GONE and 0 is View.VISIBLE, so isCalMode false removes the pace label
                // and value from the layout.
                if (!showPace) {
                    paceVisibility = 8;
                } else {
                    paceVisibility = 0;
                }
            } else {
                // Without a pace bit this value is never used, because the setVisibility calls at
                // the end test the same 0x6002 mask.
                paceVisibility = 0;
            }
            if ((dirtyFlags & 0x6004L) != 0L) {
                androidx.lifecycle.MutableLiveData<String> viewModelTime;
                if (viewModel != null) {
                    viewModelTime = viewModel.dateText;
                } else {
                    viewModelTime = null;
                }
                updateLiveDataRegistration(2, viewModelTime);
                if (viewModelTime != null) {
                    time = viewModelTime.getValue();
                } else {
                    time = null;
                }
            } else {
                time = null;
            }
            if ((dirtyFlags & 0x6008L) != 0L) {
                androidx.lifecycle.MutableLiveData<String> viewModelSteps;
                if (viewModel != null) {
                    viewModelSteps = viewModel.stepsText;
                } else {
                    viewModelSteps = null;
                }
                updateLiveDataRegistration(3, viewModelSteps);
                if (viewModelSteps != null) {
                    steps = viewModelSteps.getValue();
                } else {
                    steps = null;
                }
            } else {
                steps = null;
            }
            if ((dirtyFlags & 0x6010L) != 0L) {
                androidx.lifecycle.LiveData viewModelLabel;
                if (viewModel != null) {
                    viewModelLabel = viewModel.mCalOrDistText;
                } else {
                    viewModelLabel = null;
                }
                updateLiveDataRegistration(4, viewModelLabel);
                if (viewModelLabel != null) {
                    label = (String) viewModelLabel.getValue();
                } else {
                    label = null;
                }
            } else {
                label = null;
            }
            long sportRecordFlags = dirtyFlags & 0x6040L;
            if (sportRecordFlags != 0L) {
                androidx.lifecycle.MutableLiveData<WatchSportListEntity> viewModelSportRecord;
                if (viewModel != null) {
                    viewModelSportRecord = viewModel.watchRecord;
                } else {
                    viewModelSportRecord = null;
                }
                updateLiveDataRegistration(6, viewModelSportRecord);
                WatchSportListEntity sportRecord;
                if (viewModelSportRecord != null) {
                    sportRecord = viewModelSportRecord.getValue();
                } else {
                    sportRecord = null;
                }
                // A null record counts as a valid time of 0, so it fails the > 0 test. For
                // example, a record with valid time 0 keeps the loading view up.
                boolean hasValidTime = (sportRecord != null ? sportRecord.getValidTime() : 0) > 0;
                if (sportRecordFlags != 0L) {
                    if (hasValidTime) {
                        dirtyFlags = dirtyFlags | 0x40000L | 67108864L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x20000L | 33554432L;
                    }
                }
                // 4 is View.INVISIBLE, so without a valid time rootLayout keeps its space but is
                // hidden. The loading view then takes 0 (VISIBLE) instead of 8 (GONE).
                if (hasValidTime) {
                    contentVisibility = 0;
                } else {
                    contentVisibility = 4;
                }
                loadingVisibility = hasValidTime ? 8 : 0;
            } else {
                loadingVisibility = 0;
                contentVisibility = 0;
            }
            // 0x6ca0 joins calText (0x20), isCalMode as id 7 (0x80), distText (0x400) and
            // mergedCalText (0x800), because the main and second values both depend on isCalMode.
            if ((0x6ca0L & dirtyFlags) != 0L) {
                androidx.lifecycle.MutableLiveData<Boolean> viewModelShowDistance;
                if (viewModel != null) {
                    viewModelShowDistance = viewModel.isCalMode;
                } else {
                    viewModelShowDistance = null;
                }
                // This is the same isCalMode LiveData as id 1, registered again under id 7 for the
                // value and unit choice.
                updateLiveDataRegistration(7, viewModelShowDistance);
                showDistance = safeUnbox(viewModelShowDistance != null ? viewModelShowDistance.getValue() : null);
                if ((dirtyFlags & 0x64a0L) != 0L) {
                    // 0x10000 makes this pass read calText and 0x8000 makes it read distText, so
                    // only the LiveData that will be shown is fetched and observed.
                    if (showDistance) {
                        dirtyFlags = dirtyFlags | 0x10000L | 1048576L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x8000L | 524288L;
                    }
                }
                if ((dirtyFlags & 0x6880L) != 0L) {
                    dirtyFlags |= showDistance ? 1073741824L : 536870912L;
                }
                if ((dirtyFlags & 0x64a0L) != 0L) {
                    // The units swap with the mode: isCalMode true gives the second value kcal and
                    // the main value km, while false gives the second value km and the main value
                    // kcal.
                    secondUnit = this.tvSecondValue.getResources().getString(showDistance ? R.string.common_kcal : R.string.sport_unit_km);
                } else {
                    secondUnit = null;
                }
                if ((dirtyFlags & 0x6880L) != 0L) {
                    mainUnit = this.tvMainValue.getResources().getString(showDistance ? R.string.sport_unit_km : R.string.common_kcal);
                } else {
                    mainUnit = null;
                }
            } else {
                secondUnit = null;
                mainUnit = null;
                showDistance = false;
            }
            long paceFlags = dirtyFlags & 0x6100L;
            if (paceFlags != 0L) {
                androidx.lifecycle.MutableLiveData<String> viewModelPace;
                int sportType;
                if (viewModel != null) {
                    viewModelPace = viewModel.paceText;
                    // sportType is a plain int, not LiveData, so a change to it shows only when
                    // pace, the model or everything is rebound. With no model it is 0.
                    sportType = viewModel.sportType;
                } else {
                    viewModelPace = null;
                    sportType = 0;
                }
                updateLiveDataRegistration(8, viewModelPace);
                if (viewModelPace != null) {
                    pace = viewModelPace.getValue();
                } else {
                    pace = null;
                }
                // Sport type 2 shows speed instead of pace
                boolean showSpeed = sportType == 2;
                if (paceFlags != 0L) {
                    dirtyFlags |= showSpeed ? 16777216L : 8388608L;
                }
                if ((dirtyFlags & 0x6000L) != 0L) {
                    dirtyFlags |= showSpeed ? 268435456L : 134217728L;
                }
                // The speed unit is the sport_km_h string. The pace unit wraps the common_km
                // string as (/%s), so a value of km would give (/km).
                if (showSpeed) {
                    paceUnit = this.tvPace.getResources().getString(R.string.sport_km_h);
                } else {
                    Object[] formatArgs = new Object[1];
                    formatArgs[0] = this.tvPace.getResources().getString(R.string.common_km);
                    paceUnit = StringFormatKt.format("(/%s)", formatArgs);
                }
                // The title depends only on sportType, so it is computed on a model change or full
                // rebind and left null when only pace changed. The tvPaceLabel text write tests
                // the same 0x6000 mask, so that null is never written.
                paceTitle = (dirtyFlags & 0x6000L) != 0L
                        ? this.tvPaceLabel.getResources().getString(showSpeed ? R.string.sport_avg_speed : R.string.sport_average_pace)
                        : null;
            } else {
                paceTitle = null;
                paceUnit = null;
                pace = null;
            }
            if ((dirtyFlags & 0x6200L) != 0L) {
                androidx.lifecycle.MutableLiveData<String> viewModelAvgHeartRate;
                if (viewModel != null) {
                    viewModelAvgHeartRate = viewModel.heartRateText;
                } else {
                    viewModelAvgHeartRate = null;
                }
                updateLiveDataRegistration(9, viewModelAvgHeartRate);
                if (viewModelAvgHeartRate != null) {
                    avgHeartRate = viewModelAvgHeartRate.getValue();
                } else {
                    avgHeartRate = null;
                }
            } else {
                avgHeartRate = null;
            }
            if ((dirtyFlags & 0x6880L) != 0L) {
                androidx.lifecycle.MediatorLiveData<String> viewModelMainValue;
                if (viewModel != null) {
                    viewModelMainValue = viewModel.mergedCalText;
                } else {
                    viewModelMainValue = null;
                }
                // Id 11 observes mergedCalText, which fills the large main value.
                updateLiveDataRegistration(11, viewModelMainValue);
                if (viewModelMainValue != null) {
                    mainValue = viewModelMainValue.getValue();
                } else {
                    mainValue = null;
                }
            } else {
                mainValue = null;
            }
            // 0x7000 is the duration bit 0x1000 combined with the model and full-rebind bits.
            if ((dirtyFlags & 0x7000L) != 0L) {
                androidx.lifecycle.MutableLiveData<String> viewModelDuration;
                if (viewModel != null) {
                    viewModelDuration = viewModel.validTimeText;
                } else {
                    viewModelDuration = null;
                }
                updateLiveDataRegistration(12, viewModelDuration);
                if (viewModelDuration != null) {
                    duration = viewModelDuration.getValue();
                } else {
                    duration = null;
                }
            } else {
                duration = null;
            }
        } else {
            paceTitle = null;
            duration = null;
            showDistance = false;
            avgHeartRate = null;
            label = null;
            contentVisibility = 0;
            paceVisibility = 0;
            paceUnit = null;
            loadingVisibility = 0;
            time = null;
            mainUnit = null;
            pace = null;
            steps = null;
            maxHeartRate = null;
            mainValue = null;
            secondUnit = null;
        }
        // The large 200 and 60 styles apply only to the main value and are picked whenever its
        // mask is set.
        long mainValueFlags = dirtyFlags & 0x6880L;
        int mainUnitStyle;
        int mainValueStyle;
        if (mainValueFlags != 0L) {
            mainValueStyle = R.style.text_200_black_din_regular;
            mainUnitStyle = R.style.text_60_regular_999;
        } else {
            mainValueStyle = 0;
            mainUnitStyle = 0;
        }
        int unitStyle;
        int valueStyle;
        // 0x77a9 is the union of the bits for every smaller stat written with valueStyle and
        // unitStyle, plus the model and full-rebind bits. Those are max heart 0x1, steps 0x8,
        // second value 0x20, 0x80 and 0x400, pace 0x100, avg heart 0x200 and duration 0x1000. Any
        // of those writes therefore gets the real style ids, not 0.
        if ((dirtyFlags & 0x77a9L) != 0L) {
            valueStyle = R.style.text_78_din_medium_black;
            unitStyle = R.style.text_30_regular_999;
        } else {
            valueStyle = 0;
            unitStyle = 0;
        }
        String calories;
        // 0x10000 is set only when the isCalMode branch read true, so calText is read and
        // registered as id 5 only in that mode; otherwise calories stays null.
        if ((dirtyFlags & 0x10000L) != 0L) {
            androidx.lifecycle.MutableLiveData<String> viewModelCalories;
            if (viewModel != null) {
                viewModelCalories = viewModel.calText;
            } else {
                viewModelCalories = null;
            }
            updateLiveDataRegistration(5, viewModelCalories);
            if (viewModelCalories != null) {
                calories = viewModelCalories.getValue();
            } else {
                calories = null;
            }
        } else {
            calories = null;
        }
        String distance;
        // 0x8000 is set only when isCalMode read false, and then distText is read and registered
        // as id 10.
        if ((dirtyFlags & 0x8000L) != 0L) {
            androidx.lifecycle.MutableLiveData<String> viewModelDistance;
            if (viewModel != null) {
                viewModelDistance = viewModel.distText;
            } else {
                viewModelDistance = null;
            }
            updateLiveDataRegistration(10, viewModelDistance);
            if (viewModelDistance != null) {
                distance = viewModelDistance.getValue();
            } else {
                distance = null;
            }
        } else {
            distance = null;
        }
        long secondValueFlags = dirtyFlags & 0x64a0L;
        // Because 0x64a0 lies inside 0x6ca0, a nonzero mask means showDistance was just read. True
        // shows calories and false shows distance; for example, isCalMode false shows distText
        // with the km unit.
        String secondValue = secondValueFlags != 0L ? showDistance ? calories : distance : null;

        if ((dirtyFlags & 0x6040L) != 0L) {
            // Both are written together, giving either content visible with loading gone, or
            // content invisible with loading visible.
            this.rootLayout.setVisibility(contentVisibility);
            this.loadingView.setVisibility(loadingVisibility);
        }
        // This runs only on a full rebind, since the rounded background uses resources and not the
        // model, so a new model does not redraw it. The radius comes from the margin_78px
        // dimension, and the color is what a0_2.i returns for sport_color_FFF_333.
        if ((dirtyFlags & 0x4000L) != 0L) {
            ConstraintLayout rootLayout = this.rootLayout;
            int backgroundColor = androidx.databinding.a0_2.i(R.color.sport_color_FFF_333, rootLayout);
            BindAdapter.setRoundedBackground(rootLayout, this.rootLayout.getResources().getDimension(R.dimen.margin_78px), 0.0F, backgroundColor);
        }
        if ((dirtyFlags & 0x6000L) != 0L) {
            TextViewBindings.setText(this.tvPaceLabel, paceTitle);
        }
        // The label and the value share paceVisibility, so they hide and show as one row.
        if ((dirtyFlags & 0x6002L) != 0L) {
            this.tvPaceLabel.setVisibility(paceVisibility);
            this.tvPace.setVisibility(paceVisibility);
        }
        if ((0x6010L & dirtyFlags) != 0L) {
            TextViewBindings.setText(this.tvLabel, label);
        }
        if ((0x6200L & dirtyFlags) != 0L) {
            TextView avgHeartView = this.avgBpmText;
            // The average heart rate gets the sport_bpm suffix and the shared stat styles.
            BindAdapter.setSuffixedText(avgHeartView, avgHeartRate, avgHeartView.getResources().getString(R.string.sport_bpm), valueStyle, unitStyle, 0);
        }
        if (secondValueFlags != 0L) {
            BindAdapter.setSuffixedText(this.tvSecondValue, secondValue, secondUnit, valueStyle, unitStyle, 0);
        }
        if (mainValueFlags != 0L) {
            // The main value uses its own larger styles and the unit chosen from isCalMode.
            BindAdapter.setSuffixedText(this.tvMainValue, mainValue, mainUnit, mainValueStyle, mainUnitStyle, 0);
        }
        if ((0x7000L & dirtyFlags) != 0L) {
            // Duration is written with an empty suffix, so only the value appears, styled like the
            // other stats.
            BindAdapter.setSuffixedText(this.durationText, duration, "", valueStyle, unitStyle, 0);
        }
        if ((dirtyFlags & 0x6001L) != 0L) {
            TextView maxHeartView = this.maxBpmText;
            // The max heart rate uses the same sport_bpm suffix as the average.
            BindAdapter.setSuffixedText(maxHeartView, maxHeartRate, maxHeartView.getResources().getString(R.string.sport_bpm), valueStyle, unitStyle, 0);
        }
        if ((0x6100L & dirtyFlags) != 0L) {
            // Pace shows either the km/h unit or the (/%s) unit chosen from sportType.
            BindAdapter.setSuffixedText(this.tvPace, pace, paceUnit, valueStyle, unitStyle, 0);
        }
        if ((dirtyFlags & 0x6008L) != 0L) {
            TextView stepView = this.tvStep;
            // Steps get the sport_step_unit suffix.
            BindAdapter.setSuffixedText(stepView, steps, stepView.getResources().getString(R.string.sport_step_unit), valueStyle, unitStyle, 0);
        }
        if ((dirtyFlags & 0x6004L) != 0L) {
            // timeText shows the dateText LiveData as plain text, with no styles.
            TextViewBindings.setText(this.timeText, time);
        }
    }
}
