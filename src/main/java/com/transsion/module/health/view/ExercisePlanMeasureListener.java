/*
 * One-shot layout callback that copies the measured heights of seven parts of the exercise-plan
 * screen into fields of the fragment. It then hides the item and card views and runs the supplied
 * callback.
 */
package com.transsion.module.health.view;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.jvm.functions.Function0;

import health.databinding.HealthMainBinding;

import kotlin.Unit;

public final class ExercisePlanMeasureListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Function0<Unit> callback;
    public final HealthMainBinding binding;
    public final ExercisePlanFragment fragment;

    public ExercisePlanMeasureListener(HealthMainBinding healthMainBinding, ExercisePlanFragment exercisePlanFragment, Function0<Unit> function0) {
        this.binding = healthMainBinding;
        this.fragment = exercisePlanFragment;
        this.callback = function0;
    }

    @Override
    public final void onGlobalLayout() {
        HealthMainBinding healthMainBinding = this.binding;
        // Unregistered before the isAdded check, so the listener is removed even when the fragment
        // is already detached and nothing gets measured.
        healthMainBinding.llBottom.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (this.fragment.isAdded()) {
            this.fragment.mUnusedHeight = healthMainBinding.planBinding.d.getHeight();
            this.fragment.mPlanFinishHeight = healthMainBinding.imageBinding.d.getHeight();
            this.fragment.mTopHeight = healthMainBinding.llTop.getHeight();
            this.fragment.mHeaderHeight = healthMainBinding.rvList.getHeight();
            this.fragment.mPlaningMargin = healthMainBinding.headerBinding.d.getHeight();
            this.fragment.mCreatePlanHeight = healthMainBinding.cardBinding.getRoot().getHeight();
            this.fragment.mDefaultHeight = healthMainBinding.itemBinding.getRoot().getHeight();
            // Both views are hidden only after their heights have been stored, because they had to
            // be laid out to report a real height.
            healthMainBinding.itemBinding.getRoot().setVisibility(View.GONE);
            healthMainBinding.cardBinding.getRoot().setVisibility(View.GONE);
            // Runs last, so the callback sees all seven heights already set on the fragment.
            this.callback.invoke();
        }
    }
}
