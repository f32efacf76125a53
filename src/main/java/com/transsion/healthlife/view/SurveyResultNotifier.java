/*
 * Turns the survey result callback into a resumed coroutine. The boolean is boxed and delivered
 * only if the waiting continuation is still active, and errors from resuming are logged.
 */
package com.transsion.healthlife.view;

import com.transsion.common.utils.LogUtil;

import kotlin.Result;

import questionnaire.QuestionnaireApi;

public final class SurveyResultNotifier implements QuestionnaireApi.SurveyResultListener {
    public final kotlinx.coroutines.CancellableContinuation<Boolean> continuation;

    public SurveyResultNotifier(kotlinx.coroutines.CancellableContinuation cancellableContinuation) {
        this.continuation = cancellableContinuation;
    }

    @Override
    public final void onResult(boolean result) {
        kotlinx.coroutines.CancellableContinuation<Boolean> continuation = this.continuation;
        // This check skips a continuation that is cancelled or already resumed, so a second or
        // late result is dropped.
        if (continuation.isActive()) {
            try {
                // The boxed Boolean is handed over as a successful result value.
                continuation.resumeWith(Boolean.valueOf(result));
            } catch (Exception e) {
                LogUtil.INSTANCE.logError(SurveyUtil.TAG + ",onClickSurvey error:" + e);
            }
        }
    }
}
