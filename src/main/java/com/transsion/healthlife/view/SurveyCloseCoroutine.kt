/*
 * Passes a survey-close event for this activity to SurveyUtil.
 */
package com.transsion.healthlife.view

internal class SurveyCloseCoroutine(private val activity: MainActivity) : suspend () -> Unit {
    override suspend fun invoke() {
        SurveyUtil.onSurveyClose(activity)
    }
}
