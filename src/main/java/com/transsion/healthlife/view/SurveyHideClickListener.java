/*
 * On a click, the survey view is hidden at once on the calling thread, and SurveyCloseCoroutine is
 * then launched on the IO dispatcher. The launch runs in the activity's lifecycle scope, so that
 * scope cancels it when the activity is destroyed.
 */
package com.transsion.healthlife.view;

import android.view.View;

import kotlinx.coroutines.Dispatchers;

public final class SurveyHideClickListener implements View.OnClickListener {
    public final View surveyView;
    public final MainActivity activity;

    public SurveyHideClickListener(View view, MainActivity mainActivity) {
        this.surveyView = view;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // GONE removes the view from layout as well as hiding it, before the background work
        // starts.
        this.surveyView.setVisibility(View.GONE);
        MainActivity mainActivity = this.activity;
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(mainActivity), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, continuation) -> new SurveyCloseCoroutine(mainActivity).invoke((kotlin.coroutines.Continuation) continuation));
    }
}
