/*
 * When SurveyUtil.initSurvey returns true, inflates the feedback-tips layout into
 * activity.overlayView on the current dispatcher. It then attaches the view on the main thread
 * through SurveyViewBinder.
 */
package com.transsion.healthlife.view

import com.transsion.healthlife.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SurveyInitializer(private val activity: MainActivity) : suspend () -> Unit {
    override suspend fun invoke() {
        if (SurveyUtil.initSurvey(activity)) {
            // No root is passed, so SurveyViewBinder supplies full-screen layout params when it
            // adds the view.
            activity.overlayView = activity.layoutInflater.inflate(R.layout.layout_feedback_tips, null, false)
            withContext(Dispatchers.Main) {
                SurveyViewBinder(activity)()
            }
        }
    }
}
