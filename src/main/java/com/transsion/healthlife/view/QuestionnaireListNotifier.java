/*
 * Bridges the questionnaire loading callback to a suspended coroutine. Once the list arrives, its
 * size is logged and the waiting continuation is resumed with the list. The continuation is
 * resumed only while it is still active.
 */
package com.transsion.healthlife.view;

import com.transsion.common.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.Result;

import questionnaire.QuestionnaireApi;

public final class QuestionnaireListNotifier implements QuestionnaireApi.QuestionnaireListener {
    public final kotlinx.coroutines.CancellableContinuation<List<? extends QuestionnaireApi.Questionnaire>> continuation;

    public QuestionnaireListNotifier(kotlinx.coroutines.CancellableContinuation cancellableContinuation) {
        this.continuation = cancellableContinuation;
    }

    @Override
    public final void onQuestionnairesLoaded(ArrayList arrayList) {
        // The size is read before any check, so a null list throws here before the continuation is
        // touched.
        LogUtil.INSTANCE.logInfo(SurveyUtil.TAG + ",getQuestionnairesSize=" + arrayList.size());
        kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
        // A cancelled or already resumed continuation is inactive, so a late callback is ignored
        // instead of resuming it.
        if (continuation.isActive()) {
            try {
                // The list itself is passed as the result value, which resumes the caller
                // successfully with that list.
                continuation.resumeWith(arrayList);
            } catch (Exception e) {
                // Errors thrown while resuming are logged and not rethrown, so they do not reach
                // the caller of the listener.
                LogUtil.INSTANCE.logError(SurveyUtil.TAG + ",getQuestionnaires error:" + e);
            }
        }
    }
}
