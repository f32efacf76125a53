package com.transsion.healthlife.view

import android.content.Context
import questionnaire.QuestionnaireApi

object SurveyUtil {
    // Id of the questionnaire opened by onClickSurvey
    var questionId: String? = null

    suspend fun initSurvey(context: Context) : List<QuestionnaireApi.Questionnaire>? {
        return suspendCoroutineWithTimeout<List<QuestionnaireApi.Questionnaire>> {
            QuestionnaireApi.getInstance(context).fetchQuestionnaires(QuestionnaireListNotifier(it))
        }
    }

    suspend fun onClickSurvey(context: Context) : Boolean? {
        return suspendCoroutineWithTimeout<Boolean> {
            // questionId is passed as it stands, even when still null.
            QuestionnaireApi.getInstance(context).showQuestionnaire(context, questionId, SurveyResultNotifier(it))
        }
    }

    suspend fun onSurveyClose(context: Context) {
        // Fetches the questionnaire list again after a survey closes, and the returned list is
        // discarded.
        initSurvey(context)
    }
}
