/*
 * Adds the activity's overlay view full screen over its content and attaches click listeners to
 * the close and tips icons. Each listener receives both the view and the activity. A null overlay
 * is skipped.
 */
package com.transsion.healthlife.view

import android.view.ViewGroup
import android.widget.ImageView
import com.transsion.healthlife.R

internal class SurveyViewBinder(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        val view = activity.overlayView
        if (view != null) {
            // Detach from any previous parent before adding it over the activity content
            if (view.parent != null) {
                (view.parent as ViewGroup).removeView(view)
            }
            activity.addContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            // If the layout has no view with this id, findViewById returns null and no listener is
            // set.
            view.findViewById<ImageView>(R.id.iv_close)?.setOnClickListener(SurveyStartClickListener(view, activity))
            view.findViewById<ImageView>(R.id.iv_feedback_tips)?.setOnClickListener(SurveyHideClickListener(view, activity))
        }
    }
}
