/*
 * Binds the health cards screen by taking the views and the eight included card bindings found in
 * the inflated layout, then turning three LiveData values on a HealthViewModel into view
 * visibility. Changes arrive through p, which routes a local field id to an onChange method that
 * sets one bit in mDirtyFlags. setViewModel adds 0x800, and invalidateAll replaces the flags with
 * 0x1000. executeBindings takes and clears those bits under the object lock, recomputes only the
 * parts whose masks match, and hands the model to every child binding. Construction ends with
 * invalidateAll, so the first pass sees every mask.
 */
package health.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.transsion.common.view.ThreeCircleView;
import com.transsion.module.health.R;
import com.transsion.module.health.viewmodel.HealthViewModel;
import com.transsion.widgetslib.view.damping.OSDampingLayout;

import annotation.NonNull;
import annotation.Nullable;
import viewbinding.ViewBindingFinder;

/**
 * Every read and write of mDirtyFlags after construction happens inside synchronized (this). This
 * holds in hasPendingBindings, invalidateAll, each onChange method, setViewModel and
 * executeBindings.
 */
@SuppressWarnings("unchecked")
public final class HealthCardsBindingImpl extends HealthBinding {

    @Nullable
    public static final d_2 sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Comes from slot 3, not slot 0, because slot 0 is passed to the superclass as a
     * ConstraintLayout. executeBindings shows this view only while isPlanShow holds true.
     */
    @NonNull
    public final FrameLayout mboundView0;
    // pending dirty flags
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new d_2(33);
        // The eight slot numbers line up one for one with the layout ids and names that follow.
        // The constructor reads slots 6 to 13 back as the included card bindings, so moving an
        // entry here means changing the matching cast there.
        sIncludes.a(2,
                new int[]{6, 7, 8, 9, 10, 11, 12, 13},
                new int[]{R.layout.health_card_recent_sport, R.layout.health_card_weight, R.layout.health_card_heart_rate, R.layout.health_card_sleep, R.layout.health_card_bloodoxy, R.layout.health_card_pressure, R.layout.health_card_hrv, R.layout.health_card_menstrual},
                new String[]{"health_card_recent_sport", "health_card_weight", "health_card_heart_rate", "health_card_sleep", "health_card_bloodoxy", "health_card_pressure", "health_card_hrv", "health_card_menstrual"});
        // Each entry maps a view id to its slot in the array that mapBindings returns, and the
        // constructor reads that slot back with a cast. For example, R.id.iv_close maps to 21 and
        // becomes the ImageView passed as (ImageView) objArr[21].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_three_circle, 5);
        sViewsWithIds.put(R.id.iv_top_bg, 14);
        sViewsWithIds.put(R.id.dl_watch_data, 15);
        sViewsWithIds.put(R.id.rl_plan_fragment, 16);
        sViewsWithIds.put(R.id.health_fragment_flow, 17);
        sViewsWithIds.put(R.id.cs_three_circle_guide, 18);
        sViewsWithIds.put(R.id.tv_three_circle_tips, 19);
        sViewsWithIds.put(R.id.iv_sport_logo, 20);
        sViewsWithIds.put(R.id.iv_close, 21);
        sViewsWithIds.put(R.id.fl_title, 22);
        sViewsWithIds.put(R.id.cs_title, 23);
        sViewsWithIds.put(R.id.tv_title, 24);
        sViewsWithIds.put(R.id.iv_loading, 25);
        sViewsWithIds.put(R.id.cs_bg_process_top_tips, 26);
        sViewsWithIds.put(R.id.tv_bg_process_top_tips, 27);
        sViewsWithIds.put(R.id.iv_close_tips, 28);
        sViewsWithIds.put(R.id.guide_mask, 29);
        sViewsWithIds.put(R.id.new_guide_mask, 30);
        sViewsWithIds.put(R.id.new_guide_layout, 31);
        sViewsWithIds.put(R.id.new_guide_tips, 32);
    }


    /**
     * 33 is the size of the mapped array, so indices 0–32 are valid. It must agree with the count
     * given to IncludedLayouts.
     */
    public HealthCardsBindingImpl(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        // Delegating lets ViewDataBinding.mapBindings fill the slot array from rootView and the
        // two static tables before super() needs the views.
        this(rootView, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, rootView, 33, sIncludes, sViewsWithIds));
    }

    private HealthCardsBindingImpl(View view, DataBindingComponent bindingComponent, Object[] objArr) {
        // The argument order must match the superclass constructor's parameters exactly. Slot 5
        // goes through bindSportRings because it yields a plain ViewBinding rather than a
        // data-binding include.
        super(bindingComponent, view,
                (ConstraintLayout) objArr[26],
                (ConstraintLayout) objArr[0],
                (ConstraintLayout) objArr[18],
                (ConstraintLayout) objArr[23],
                (OSDampingLayout) objArr[15],
                (FrameLayout) objArr[22],
                (ConstraintLayout) objArr[2],
                (Flow) objArr[17],
                (SportCardBinding) objArr[10],
                (HealthItemBinding) objArr[8],
                (BloodOxygenBaseBinding) objArr[12],
                (MenstrualCardBindingBase) objArr[13],
                (HrvCardBindingBase) objArr[11],
                (SportCardBaseBinding) objArr[6],
                (CardBaseBinding) objArr[9],
                bindSportRings(objArr[5]),
                (AbstractHealthChartBinding) objArr[7],
                (ImageView) objArr[21],
                (ImageView) objArr[28],
                (ImageView) objArr[4],
                (ImageView) objArr[25],
                (ImageView) objArr[20],
                (ImageView) objArr[14],
                (RelativeLayout) objArr[1],
                (RelativeLayout) objArr[16],
                (TextView) objArr[27],
                (TextView) objArr[19],
                (TextView) objArr[24],
                (View) objArr[29],
                (View) objArr[30],
                (ConstraintLayout) objArr[31],
                (TextView) objArr[32]);
        calorieLayout.setTag(null);
        cardContainer.setTag(null);
        // Each child binding is attached as a contained binding of this one only when its slot
        // held a value; a null child is skipped here.
        if (stepIndicator != null) {
            setContainedBinding(stepIndicator);
        }
        if (calorieIndicator != null) {
            setContainedBinding(calorieIndicator);
        }
        if (sportDuration != null) {
            setContainedBinding(sportDuration);
        }
        if (heartRate != null) {
            setContainedBinding(heartRate);
        }
        if (goalStatus != null) {
            setContainedBinding(goalStatus);
        }
        if (healthStatus != null) {
            setContainedBinding(healthStatus);
        }
        if (healthSummary != null) {
            setContainedBinding(healthSummary);
        }
        if (weeklyTrend != null) {
            setContainedBinding(weeklyTrend);
        }
        durationIcon.setTag(null);
        stepLayoutContainer.setTag(null);
        mboundView0 = (FrameLayout) objArr[3];
        mboundView0.setTag(null);
        // Stores this binding on the root view under the data-binding tag, so the binding can be
        // looked up from the view later.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // Replaces the initial -1 flags with 0x1000 and requests the first pass. Every mask tested
        // in executeBindings contains 0x1000, so that pass runs every branch.
        invalidateAll();
    }

    // Binds the included three-circle layout; every required child view must be present.
    @Nullable
    private static SportRingsBinding bindSportRings(Object viewObject) {
        // An empty slot gives null. Otherwise every child looked up below must exist, and they are
        // checked in this fixed order.
        if (viewObject != null) {
            View view = (View) viewObject;
            ConstraintLayout rootLayout = (ConstraintLayout) view;
            // id always holds the last id looked up, so when a check fails the exception names the
            // first missing view. For example, with dot1 present and dot2 absent, control falls
            // through to the throw with id equal to R.id.dot2.
            int id = R.id.dot1;
            // dot1 to dot3, tv_kcal_text, tv_sport_time_text and tv_step_text must exist but are
            // not kept in the result.
            if (ViewBindingFinder.findChildViewById(id, view) != null) {
                id = R.id.dot2;
                if (ViewBindingFinder.findChildViewById(id, view) != null) {
                    id = R.id.dot3;
                    if (ViewBindingFinder.findChildViewById(id, view) != null) {
                        id = R.id.three_circle_view;
                        ThreeCircleView circleView = (ThreeCircleView) ViewBindingFinder.findChildViewById(id, view);
                        if (circleView != null) {
                            id = R.id.tv_kcal;
                            TextView tvKcal = (TextView) ViewBindingFinder.findChildViewById(id, view);
                            if (tvKcal != null) {
                                id = R.id.tv_kcal_goal;
                                TextView tvKcalGoal = (TextView) ViewBindingFinder.findChildViewById(id, view);
                                if (tvKcalGoal != null) {
                                    id = R.id.tv_kcal_text;
                                    if (ViewBindingFinder.findChildViewById(id, view) != null) {
                                        id = R.id.tv_sport_tiem_goal;
                                        TextView tvSportTimeGoal = (TextView) ViewBindingFinder.findChildViewById(id, view);
                                        if (tvSportTimeGoal != null) {
                                            id = R.id.tv_sport_time;
                                            TextView tvSportTime = (TextView) ViewBindingFinder.findChildViewById(id, view);
                                            if (tvSportTime != null) {
                                                id = R.id.tv_sport_time_text;
                                                if (ViewBindingFinder.findChildViewById(id, view) != null) {
                                                    id = R.id.tv_step;
                                                    TextView tvStep = (TextView) ViewBindingFinder.findChildViewById(id, view);
                                                    if (tvStep != null) {
                                                        id = R.id.tv_step_text;
                                                        if (ViewBindingFinder.findChildViewById(id, view) != null) {
                                                            // The same view is passed as both the root and the
                                                            // content layout.
                                                            return new SportRingsBinding((ConstraintLayout) view, rootLayout, circleView, tvKcal, tvKcalGoal, tvSportTimeGoal, tvSportTime, tvStep);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when one of the lookups above returned null.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return null;
    }

    @Override
    public final boolean hasPendingBindings() {
        // Own bits are checked under the lock, and the eight children are asked afterwards outside
        // it. A pending child alone is enough to return true.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (healthStatus.hasPendingBindings()) {
            return true;
        }
        if (weeklyTrend.hasPendingBindings()) {
            return true;
        }
        if (calorieIndicator.hasPendingBindings()) {
            return true;
        }
        if (healthSummary.hasPendingBindings()) {
            return true;
        }
        if (stepIndicator.hasPendingBindings()) {
            return true;
        }
        if (goalStatus.hasPendingBindings()) {
            return true;
        }
        if (sportDuration.hasPendingBindings()) {
            return true;
        }
        if (heartRate.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so any earlier bits are dropped. Nothing is lost,
            // because 0x1000 is part of every mask executeBindings tests.
            mDirtyFlags = 4096L;
        }
        healthStatus.invalidateAll();
        weeklyTrend.invalidateAll();
        calorieIndicator.invalidateAll();
        healthSummary.invalidateAll();
        stepIndicator.invalidateAll();
        goalStatus.invalidateAll();
        sportDuration.invalidateAll();
        heartRate.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean p(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                return onChangeHealthStatus((HealthItemBinding) object, fieldId);
            case 1:
                return onChangeWeeklyTrend((SportCardBaseBinding) object, fieldId);
            case 2:
                return onChangeViewModelIsPlanShow((MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeCalorieIndicator((HrvCardBindingBase) object, fieldId);
            case 4:
                return onChangeHealthSummary((MenstrualCardBindingBase) object, fieldId);
            case 5:
                return onChangeHeartRate((AbstractHealthChartBinding) object, fieldId);
            case 6:
                return onChangeViewModelSleepGoalProgress((MutableLiveData<Integer>) object, fieldId);
            case 7:
                return onChangeViewModelShowStepLayout((MutableLiveData<Boolean>) object, fieldId);
            case 8:
                return onChangeStepIndicator((CardBaseBinding) object, fieldId);
            case 9:
                return onChangeGoalStatus((BloodOxygenBaseBinding) object, fieldId);
            case 10:
                return onChangeSportDuration((SportCardBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeHealthStatus(HealthItemBinding healthItemBinding, int i) {
        // Only fieldId 0 marks the bit, and every onChange method below follows the same rule. Any
        // other field id returns false and leaves the flags untouched.
        if (i == 0) {
            synchronized (this) {
                // Child bits such as this one appear in none of executeBindings' masks. They only
                // make hasPendingBindings report true until the next pass clears all flags.
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeWeeklyTrend(SportCardBaseBinding sportCardBaseBinding, int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsPlanShow(MutableLiveData<Boolean> liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                // 0x4 feeds the isPlanShow branch of executeBindings through mask 0x1804.
                mDirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCalorieIndicator(HrvCardBindingBase hrvCardBindingBase, int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHealthSummary(MenstrualCardBindingBase menstrualCardBindingBase, int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeartRate(AbstractHealthChartBinding abstractHealthChartBinding, int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSleepGoalProgress(MutableLiveData<Integer> liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                // 0x40 feeds the sleep-goal progress branch through mask 0x1840.
                mDirtyFlags |= 0x40;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowStepLayout(MutableLiveData<Boolean> liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                // 0x80 feeds the step-layout branch through mask 0x1880.
                mDirtyFlags |= 0x80;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStepIndicator(CardBaseBinding cardBaseBinding, int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeGoalStatus(BloodOxygenBaseBinding bloodOxygenBaseBinding, int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSportDuration(SportCardBinding sportCardBinding, int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each child gets the same owner, so the LiveData the children observe follows the same
        // lifecycle as this binding's own.
        healthStatus.setLifecycleOwner(lifecycleOwner);
        weeklyTrend.setLifecycleOwner(lifecycleOwner);
        calorieIndicator.setLifecycleOwner(lifecycleOwner);
        healthSummary.setLifecycleOwner(lifecycleOwner);
        stepIndicator.setLifecycleOwner(lifecycleOwner);
        goalStatus.setLifecycleOwner(lifecycleOwner);
        sportDuration.setLifecycleOwner(lifecycleOwner);
        heartRate.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // Only variable id 21 is accepted, the same id that setViewModel passes to
        // notifyPropertyChanged. Any other id returns false and changes nothing.
        if (21 == variableId) {
            setViewModel((HealthViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable HealthViewModel healthViewModel) {
        this.viewModel = healthViewModel;
        synchronized (this) {
            // 0x800 is in every mask executeBindings tests. The next pass therefore re-reads all
            // three LiveData values from the new model and hands the model to every child.
            mDirtyFlags |= 0x800;
        }
        notifyPropertyChanged(21);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        // Flags are copied and cleared in one locked step. A change that arrives while the pass
        // runs sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            j = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        HealthViewModel viewModel = this.viewModel;
        int detailVisibility;
        int rootVisibility;
        int stepLayoutVisibility;
        // 0x18c4 is the union of the LiveData bits 0x4, 0x40 and 0x80 with 0x800 and 0x1000. With
        // j = 0x1, after only a child changed, no LiveData is read and the three visibilities
        // default to 0, but none of them is applied below.
        if ((j & 0x18c4L) != 0L) {
            long planShowDirty = j & 0x1804L;
            if (planShowDirty != 0L) {
                // A null model gives a null LiveData, and safeUnbox turns a missing value into
                // false. In that case the root gets 8 (View.GONE) until isPlanShow holds true.
                MutableLiveData<Boolean> isPlanShowLive = viewModel != null ? viewModel.isPlanShow : null;
                // Id 2 ties later changes of this LiveData to case 2 of p, which sets bit 0x4.
                updateLiveDataRegistration(2, isPlanShowLive);
                boolean isPlanShow = ViewDataBinding.safeUnbox(isPlanShowLive != null ? isPlanShowLive.getValue() : null);
                if (planShowDirty != 0L) {
                    j |= isPlanShow ? 0x4000L : 0x2000L;
                }
                rootVisibility = isPlanShow ? 0 : 8;
            } else {
                rootVisibility = 0;
            }
            long progressDirty = j & 0x1840L;
            if (progressDirty != 0L) {
                MutableLiveData<Integer> sleepGoalProgressLive = viewModel != null ? viewModel.sleepGoalProgress : null;
                updateLiveDataRegistration(6, sleepGoalProgressLive);
                // A null value and 0 both unbox to 0, so detailVisibility becomes 8 and the
                // heartRate card's constraintLayout is hidden. Any other value, such as 35, leaves
                // it at 0 (View.VISIBLE).
                boolean noProgress = ViewDataBinding.safeUnbox(sleepGoalProgressLive != null ? sleepGoalProgressLive.getValue() : null) == 0;
                if (progressDirty != 0L) {
                    j |= noProgress ? 0x10000L : 0x8000L;
                }
                detailVisibility = noProgress ? 8 : 0;
            } else {
                detailVisibility = 0;
            }
            long stepLayoutDirty = j & 0x1880L;
            if (stepLayoutDirty != 0L) {
                MutableLiveData<Boolean> showStepLayoutLive = viewModel != null ? viewModel.showStepLayout : null;
                updateLiveDataRegistration(7, showStepLayoutLive);
                // A false or missing showStepLayout hides durationIcon with 8, and true shows it
                // with 0.
                boolean showStepLayout = ViewDataBinding.safeUnbox(showStepLayoutLive != null ? showStepLayoutLive.getValue() : null);
                if (stepLayoutDirty != 0L) {
                    j |= showStepLayout ? 0x40000L : 0x20000L;
                }
                stepLayoutVisibility = showStepLayout ? 0 : 8;
            } else {
                stepLayoutVisibility = 0;
            }
        } else {
            stepLayoutVisibility = 0;
            rootVisibility = 0;
            detailVisibility = 0;
        }
        // 0x1800: the card children receive the model only on a new model or a full refresh.
        if ((j & 0x1800L) != 0L) {
            stepIndicator.setViewModel(viewModel);
            sportDuration.setViewModel(viewModel);
            goalStatus.setViewModel(viewModel);
            healthStatus.setViewModel(viewModel);
            weeklyTrend.setViewModel(viewModel);
            calorieIndicator.setViewModel(viewModel);
            healthSummary.setViewModel(viewModel);
            heartRate.setViewModel(viewModel);
        }
        // Each view is written only when its own mask matches. For j = 0x80, only durationIcon is
        // updated, while the root and the heart-rate card keep whatever visibility they already
        // had.
        if ((j & 0x1840L) != 0L) {
            this.heartRate.constraintLayout.setVisibility(detailVisibility);
        }
        if ((j & 0x1880L) != 0L) {
            durationIcon.setVisibility(stepLayoutVisibility);
        }
        if ((j & 0x1804L) != 0L) {
            this.mboundView0.setVisibility(rootVisibility);
        }
        // Child bindings run their own pending bindings on every pass (executeBindingsOn: no new
        // frame), whatever this binding's bits are.
        healthStatus.f();
        weeklyTrend.f();
        calorieIndicator.f();
        healthSummary.f();
        stepIndicator.f();
        goalStatus.f();
        sportDuration.f();
        heartRate.f();
    }
}
