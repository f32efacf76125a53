/*
 * Dismisses the three-circle guide. It opens the three-circle guide page, hides the guide's three
 * views, marks the guide as dismissed, refreshes today's and the three-circle data, then posts
 * false to showGuide.
 */
package com.transsion.module.health.view.fragment

import android.view.View
import com.transsion.common.flutter.MainEngineManager

/**
 * Three circle guide dismissed action
 */
internal class ThreeCircleGuideDismissed(private val fragment: HealthFragment) : () -> Unit {
    override fun invoke() {
        MainEngineManager.openPage(fragment.requireContext(), "id_three_circle_guide")
        HealthFragment.getBinding(fragment).guideLayout.visibility = View.GONE
        HealthFragment.getBinding(fragment).guideMask.visibility = View.GONE
        HealthFragment.getBinding(fragment).guideTips.visibility = View.GONE
        fragment.getViewModel().guideDismissed = true
        // These refreshes run before showGuide is posted, so the data reload is already requested
        // when observers react to the guide closing.
        fragment.getViewModel().refreshTodayData()
        fragment.getViewModel().refreshThreeCircleData()
        fragment.getViewModel().showGuide.postValue(false)
    }
}
