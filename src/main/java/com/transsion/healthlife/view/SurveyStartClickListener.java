/*
 * Launches SurveyDisplayCoroutine with the activity and the survey view on the IO dispatcher. The
 * coroutine runs in the activity's lifecycle scope, so it is cancelled with that scope. Unlike the
 * hide listener, this listener leaves the view as it is.
 */
package com.transsion.healthlife.view;

import android.view.View;

import kotlinx.coroutines.Dispatchers;

public final class SurveyStartClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final View surveyView;

    public SurveyStartClickListener(View view, MainActivity mainActivity) {
        this.activity = mainActivity;
        this.surveyView = view;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(mainActivity), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, continuation) -> new SurveyDisplayCoroutine(mainActivity, this.surveyView).invoke((kotlin.coroutines.Continuation) continuation));
    }
}
