/*
 * Dismisses the guide overlay: it hides the guide's three views, marks the guide as dismissed in
 * the view model and posts false to showGuide.
 */
package com.transsion.module.health.view.fragment

import android.view.View

/**
 * Guide dismissed action
 */
internal class GuideDismissedAction(private val fragment: HealthFragment) : () -> Unit {
    override fun invoke() {
        HealthFragment.getBinding(fragment).guideLayout.visibility = View.GONE
        HealthFragment.getBinding(fragment).guideMask.visibility = View.GONE
        HealthFragment.getBinding(fragment).guideTips.visibility = View.GONE
        // guideDismissed is set before showGuide is posted. Because postValue delivers later on
        // the main thread, observers see the flag already set.
        fragment.getViewModel().guideDismissed = true
        fragment.getViewModel().showGuide.postValue(false)
    }
}
