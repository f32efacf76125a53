/*
 * Invoked with whether the new-user guide should show. It reveals the guide's mask, layout and
 * tips, and flags them in the view model.
 */
package com.transsion.module.health.view.fragment

import android.os.Bundle
import androidx.core.view.isVisible

class GuideVisibilityHandler(
    private val isClickGuide: Boolean,
    private val closeCount: Int,
    private val dayBetween: Int,
    private val fragment: HealthFragment,
    private val savedInstanceState: Bundle?
) : (Boolean) -> Unit {
    override fun invoke(newGuideShow: Boolean) {
        // For example, closeCount 0 shows the guide; closeCount 1 shows it only after 3 or more
        // days; closeCount 2 or more never shows it.
        if (newGuideShow && !isClickGuide && (closeCount == 0 || closeCount == 1 && dayBetween >= 3)) {
            fragment.binding.newGuideMask.isVisible = true
            fragment.binding.newGuideLayout.isVisible = true
            fragment.binding.newGuideTips.isVisible = true
            fragment.getViewModel().newGuideVisible.postValue(true)
            // A null bundle means a fresh creation, so a restored fragment does not record another
            // showing.
            if (savedInstanceState == null) {
                fragment.getViewModel().recordNewGuideShown()
                fragment.getViewModel().guideCloseCount = closeCount
            }

        }
    }
}
