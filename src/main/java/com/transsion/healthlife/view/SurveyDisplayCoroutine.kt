/*
 * Reports a survey click to SurveyUtil on the caller's dispatcher. Only when that returns true
 * does it hide the given view, on the main thread.
 */
package com.transsion.healthlife.view

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SurveyDisplayCoroutine(private val activity: MainActivity, private val view: View) : suspend () -> Unit {
    override suspend fun invoke() {
        if (SurveyUtil.onClickSurvey(activity))
            withContext(Dispatchers.Main) {
                SurveyHider(view)()
            }
    }
}
