/*
 * One-shot layout callback that waits for the next layout pass. It then records the plan view's
 * height on the fragment, refreshes the week-plan adapter, and animates from the fragment's last
 * end height to the new height.
 */
package com.transsion.module.health.view;

import android.view.ViewTreeObserver;

import health.databinding.HealthMainBinding;

public final class ExercisePlanLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final HealthMainBinding binding;
    public final ExercisePlanFragment fragment;

    public ExercisePlanLayoutListener(HealthMainBinding healthMainBinding, ExercisePlanFragment exercisePlanFragment) {
        this.binding = healthMainBinding;
        this.fragment = exercisePlanFragment;
    }

    @Override
    public final void onGlobalLayout() {
        HealthMainBinding healthMainBinding = this.binding;
        // Removed first so that later layout passes do not repeat the measurement and the
        // animation.
        healthMainBinding.llBottom.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        this.fragment.mUnusedHeight = healthMainBinding.planBinding.d.getHeight();
        this.fragment.getPlanOfWeekAdapter().notifyDataSetChanged();
        this.fragment.animateHeight(this.fragment.lastEndHeight, this.fragment.mUnusedHeight, "exchangeLayout-PlanState.SECOND_CREATE_PLAN");
    }
}
