/*
 * Sets the view to GONE, so it no longer takes layout space.
 */
package com.transsion.healthlife.view

import android.view.View

internal class SurveyHider(private val view: View) : suspend () -> Unit {
    override suspend fun invoke() {
        view.visibility = View.GONE
    }
}
