package com.transsion.module.health.view;

import android.view.View;
import android.view.ViewTreeObserver;

import functions.NoArgFunction;

import health.databinding.HealthMainBinding;

import core.Unit2;

public final class ExercisePlanMeasureListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final NoArgFunction<Unit2> callback;
    public final HealthMainBinding binding;
    public final ExercisePlanFragment fragment;

    public ExercisePlanMeasureListener(HealthMainBinding healthMainBinding, ExercisePlanFragment exercisePlanFragment, NoArgFunction<Unit2> function0) {
        this.binding = healthMainBinding;
        this.fragment = exercisePlanFragment;
        this.callback = function0;
    }

    @Override
    public final void onGlobalLayout() {
        HealthMainBinding healthMainBinding = this.binding;
        // Removed even when the fragment is no longer added, so it fires at most once in every
        // case.
        healthMainBinding.llBottom.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // A detached fragment keeps its old heights and the callback never runs.
        if (this.fragment.isAdded()) {
            this.fragment.mUnusedHeight = healthMainBinding.planBinding.d.getHeight();
            this.fragment.mPlanFinishHeight = healthMainBinding.imageBinding.d.getHeight();
            this.fragment.mTopHeight = healthMainBinding.llTop.getHeight();
            this.fragment.mHeaderHeight = healthMainBinding.rvList.getHeight();
            this.fragment.mPlaningMargin = healthMainBinding.headerBinding.d.getHeight();
            this.fragment.mCreatePlanHeight = healthMainBinding.cardBinding.root.getHeight();
            this.fragment.mDefaultHeight = healthMainBinding.itemBinding.root.getHeight();
            // Item and card are hidden only after their heights are read. Hiding them first would
            // risk measuring views that are not laid out.
            healthMainBinding.itemBinding.root.setVisibility(View.GONE);
            healthMainBinding.cardBinding.root.setVisibility(View.GONE);
            // Runs only after every height above is stored, so the callback can rely on them.
            this.callback.invoke();
        }
    }
}
