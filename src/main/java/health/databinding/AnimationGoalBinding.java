/*
 * Binds an AnimationViewModel's four live data values to the goal-animation layout: an integer
 * goal state picks which views are visible, and three spannable strings fill three text views.
 * Setters and live-data callbacks only set bits in dirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits under the object lock. It reads only the
 * values whose bits are set, registers observers on the live data it reads, and writes only the
 * views those bits cover. The constructor ends with invalidateAll so that the first pass binds
 * every view.
 */
package health.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.tencent.qgame.animplayer.AnimView;
import com.transsion.module.health.R;
import com.transsion.module.health.viewmodel.AnimationViewModel;

import app.binding.TextViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AnimationGoalBinding extends AnimationBinding {
    /**
     * Maps six view ids to fixed slots 11 to 16 of the 17-slot array that mapBindings fills; the
     * private constructor reads those slots by the same indexes.
     */
    @Nullable
    public static final SparseIntArray VIEW_IDS_MAP = new SparseIntArray();
    // Bits 0-3 follow the view model's live data, bit 4 the view model itself.
    public long dirtyFlags;
    /**
     * The three goal layouts come from slots 5, 7 and 9. executeBindings shows the matching one of
     * them for goal states 1 to 3, all three for state 4, and none for any other state, including
     * 0.
     */
    @NonNull
    public final RelativeLayout stepGoalLayout;
    @NonNull
    public final RelativeLayout calorieGoalLayout;
    @NonNull
    public final RelativeLayout sportDurationLayout;

    static {
        VIEW_IDS_MAP.put(R.id.animation_container, 11);
        VIEW_IDS_MAP.put(R.id.animation_3_circle_data, 12);
        VIEW_IDS_MAP.put(R.id.animation_step_goal_iv, 13);
        VIEW_IDS_MAP.put(R.id.animation_calorie_goal_iv, 14);
        VIEW_IDS_MAP.put(R.id.animation_sport_duration_goal_iv, 15);
        VIEW_IDS_MAP.put(R.id.animation_play_view, 16);
    }

    public AnimationGoalBinding(@NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
        // mapBindings walks root and collects up to 17 views into an array indexed the way the
        // private constructor expects.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, VIEW_IDS_MAP));
    }

    private AnimationGoalBinding(final View root, final DataBindingComponent bindingComponent, final Object[] bindings) {
        // Hands the superclass its views from fixed array slots; slot 0 is the root FrameLayout,
        // and slots 5, 7 and 9 are the goal layouts kept in this class.
        super(bindingComponent, root, (LinearLayout) bindings[12], (TextView) bindings[4], (TextView) bindings[8],
                (AppCompatImageView) bindings[1], (ConstraintLayout) bindings[11], (AppCompatTextView) bindings[3],
                (CardView) bindings[2], (AnimView) bindings[16], (TextView) bindings[10], (TextView) bindings[6]);
        // -1 marks every bit dirty until invalidateAll below replaces it with 0x20.
        this.dirtyFlags = -1L;
        // Clears the tag on each bound view and on the root FrameLayout; root then gets this
        // binding stored under the data binding tag so the binding can be found from the view.
        this.circleDataLayout.setTag((Object)null);
        this.calorieGoalText.setTag((Object)null);
        this.stepGoalText.setTag((Object)null);
        this.stepGoalIcon.setTag((Object)null);
        this.animationContainer.setTag((Object)null);
        this.sportDurationText.setTag((Object)null);
        this.goalText.setTag((Object)null);
        ((FrameLayout)bindings[0]).setTag((Object)null);
        this.stepGoalLayout = (RelativeLayout)bindings[5];
        this.stepGoalLayout.setTag((Object)null);
        this.calorieGoalLayout = (RelativeLayout)bindings[7];
        this.calorieGoalLayout.setTag((Object)null);
        this.sportDurationLayout = (RelativeLayout)bindings[9];
        this.sportDurationLayout.setTag((Object)null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the full-rebind bit and requests the first pass; the views stay unbound until that
        // pass runs.
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change reported while the pass runs sets a fresh
        // bit and gets its own later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once. With a null model every live data is null, so the goal state unboxes to 0 and
        // the three texts are set to null.
        final AnimationViewModel viewModel = this.viewModel;
        boolean showStepGoal = true;
        // 8 is View.GONE and 0 is View.VISIBLE in every visibility value below.
        final int hiddenVisibility = 8;
        SpannableString sportDurationTextValue = null;
        int goalState;
        boolean allGoals;
        int circleVisibility;
        SpannableString goalTextValue;
        SpannableString calorieGoalTextValue;
        int allGoalsVisibility;
        // 0x3F covers the four live data bits, the model bit and the full-rebind bit; when none of
        // them is set, nothing is read or written.
        if ((0x3FL & dirtyFlags) != 0x0L) {
            // The goal state is reread when its own live data changed (0x1), the model was
            // replaced (0x10) or everything was invalidated (0x20).
            final long goalStateDirty = dirtyFlags & 0x31L;
            if (goalStateDirty != 0x0L) {
                final MutableLiveData<Integer> goalStateData;
                if (viewModel != null) {
                    goalStateData = viewModel.getThreeCircleGoalEntity();
                }
                else {
                    goalStateData = null;
                }
                // Points slot 0 at this live data, or drops it when null, so a later change
                // reaches p with local field id 0 and sets bit 0x1.
                this.updateLiveDataRegistration(0, goalStateData);
                // safeUnbox turns a null value, or missing live data, into 0.
                goalState = ViewDataBinding.safeUnbox(goalStateData != null ? goalStateData.getValue() : null);
                final boolean notAllGoals = goalState != 4;
                allGoals = goalState == 4;
                if (goalStateDirty != 0x0L) {
                    dirtyFlags |= notAllGoals ? 0x800L : 0x400L;
                }
                // State 4 adds the 0x200 group of branch bits; any other state adds the 0x100
                // group, whose 0x4000, 0x10000 and 0x40000 enable the single-goal checks further
                // down.
                if ((dirtyFlags & 0x31L) != 0x0L) {
                    if (allGoals) {
                        dirtyFlags = (dirtyFlags | 0x200L | 0x8000L | 0x20000L | 0x80000L);
                    }
                    else {
                        dirtyFlags = (dirtyFlags | 0x100L | 0x4000L | 0x10000L | 0x40000L);
                    }
                }
                // Example: state 4 gives circleVisibility 8 and allGoalsVisibility 0, while state
                // 2 gives 0 and 8.
                circleVisibility = notAllGoals ? 0 : 8;
                allGoalsVisibility = allGoals ? 0 : 8;
            }
            else {
                // Placeholders; with no state bits set, the visibility writes below are skipped.
                circleVisibility = 0;
                goalState = 0;
                allGoals = false;
                allGoalsVisibility = 0;
            }
            // Each text follows the same pattern with its own bit: title 0x2 in slot 1, subtitle
            // 0x4 in slot 2, value 0x8 in slot 3. A null model or null live data yields a null
            // text.
            if ((dirtyFlags & 0x32L) != 0x0L) {
                final MutableLiveData<SpannableString> goalTextData;
                if (viewModel != null) {
                    goalTextData = viewModel.getTitleSpan();
                }
                else {
                    goalTextData = null;
                }
                this.updateLiveDataRegistration(1, goalTextData);
                if (goalTextData != null) {
                    goalTextValue = goalTextData.getValue();
                }
                else {
                    goalTextValue = null;
                }
            }
            else {
                goalTextValue = null;
            }
            if ((dirtyFlags & 0x34L) != 0x0L) {
                final MutableLiveData<SpannableString> calorieGoalTextData;
                if (viewModel != null) {
                    calorieGoalTextData = viewModel.getSubtitleSpan();
                }
                else {
                    calorieGoalTextData = null;
                }
                this.updateLiveDataRegistration(2, calorieGoalTextData);
                if (calorieGoalTextData != null) {
                    calorieGoalTextValue = calorieGoalTextData.getValue();
                }
                else {
                    calorieGoalTextValue = null;
                }
            }
            else {
                calorieGoalTextValue = null;
            }
            if ((dirtyFlags & 0x38L) != 0x0L) {
                final MutableLiveData<SpannableString> sportDurationTextData;
                if (viewModel != null) {
                    sportDurationTextData = viewModel.getValueSpan();
                }
                else {
                    sportDurationTextData = null;
                }
                this.updateLiveDataRegistration(3, sportDurationTextData);
                if (sportDurationTextData != null) {
                    sportDurationTextValue = sportDurationTextData.getValue();
                }
            }
        }
        else {
            // Nothing is dirty, so these are only defaults; every write below is guarded by the
            // same bits.
            sportDurationTextValue = null;
            goalTextValue = null;
            calorieGoalTextValue = null;
            circleVisibility = 0;
            goalState = 0;
            allGoals = false;
            allGoalsVisibility = 0;
        }
        // Goal state 4 shows all three goal layouts; states 1, 2 and 3 show one of them.
        boolean showSportDuration = (dirtyFlags & 0x4000L) != 0x0L && goalState == 3;
        boolean showCalorieGoal = (dirtyFlags & 0x10000L) != 0x0L && goalState == 2;
        final boolean stepGoalState = (dirtyFlags & 0x40000L) != 0x0L && goalState == 1;
        final long stateDirty = dirtyFlags & 0x31L;
        int calorieGoalVisibility;
        int sportDurationVisibility;
        int stepGoalVisibility;
        // Example: state 3 sets 0x4000, so showSportDuration is true and the other two are false,
        // making only the sport duration layout visible. For state 4 those branch bits are absent,
        // so the three checks are false, and the lines below force all three true.
        if (stateDirty != 0x0L) {
            if (allGoals) {
                showSportDuration = true;
            }
            if (allGoals) {
                showCalorieGoal = true;
            }
            if (!allGoals) {
                // showStepGoal starts true, so state 4 keeps it; any other state takes the state-1
                // check.
                showStepGoal = stepGoalState;
            }
            if (stateDirty != 0x0L) {
                dirtyFlags |= showSportDuration ? 0x200000L : 0x100000L;
            }
            if ((dirtyFlags & 0x31L) != 0x0L) {
                dirtyFlags |= showCalorieGoal ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 0x31L) != 0x0L) {
                dirtyFlags |= showStepGoal ? 0x80L : 0x40L;
            }
            calorieGoalVisibility = showCalorieGoal ? 0 : 8;
            sportDurationVisibility = showSportDuration ? 0 : 8;
            stepGoalVisibility = showStepGoal ? 0 : hiddenVisibility;
        }
        else {
            stepGoalVisibility = 0;
            calorieGoalVisibility = 0;
            sportDurationVisibility = 0;
        }
        // All seven visibilities are written together whenever the goal state, model or
        // full-rebind bit is dirty, so a state change cannot leave an earlier state's layout
        // showing.
        if ((dirtyFlags & 0x31L) != 0x0L) {
            this.circleDataLayout.setVisibility(circleVisibility);
            this.stepGoalText.setVisibility(allGoalsVisibility);
            this.stepGoalIcon.setVisibility(allGoalsVisibility);
            this.animationContainer.setVisibility(allGoalsVisibility);
            this.stepGoalLayout.setVisibility(stepGoalVisibility);
            this.calorieGoalLayout.setVisibility(calorieGoalVisibility);
            this.sportDurationLayout.setVisibility(sportDurationVisibility);
        }
        if ((0x34L & dirtyFlags) != 0x0L) {
            // TextViewBindings.setText receives null when the model or its live data is missing.
            TextViewBindings.setText(this.calorieGoalText, calorieGoalTextValue);
        }
        if ((0x38L & dirtyFlags) != 0x0L) {
            TextViewBindings.setText(this.sportDurationText, sportDurationTextValue);
        }
        if ((dirtyFlags & 0x32L) != 0x0L) {
            TextViewBindings.setText(this.goalText, goalTextValue);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        // Stays true while any bit, including one set during a running pass, waits for
        // executeBindings.
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x20 alone appears in every mask, so it already forces
            // every read and write.
            this.dirtyFlags = 32L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean p(final int localFieldId, final int fieldId, final Object object) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 3: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            }
            case 0: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            }
        }
    }
    
    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object viewModel) {
        // Variable id 2 is the view model, and any other id returns false. A non-null value of
        // another type throws ClassCastException.
        if (2 == variableId) {
            this.setViewModel((AnimationViewModel)viewModel);
            return true;
        }
        return false;
    }
    
    @Override
    public final void setViewModel(@Nullable final AnimationViewModel viewModel) {
        // The field is written before the bit, so the pass requested below reads the new model and
        // re-registers all four live data slots against it.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        // Uses property id 2, the same id that setVariable accepts.
        this.notifyPropertyChanged(2);
        this.requestRebind();
    }
}
