/*
 * A ViewDragHelper callback for a SlideToggleView: only the view's blockView can be dragged. The
 * block's top is pinned, and its left edge is clamped between the start padding and the far end.
 * On release the block either settles back to the start or slides to the far end, depending on how
 * much travel is left compared with remainDistance. Layout direction 1 (RTL) mirrors this. Each
 * position change notifies the listener.
 */
package com.transsion.module.sport.view.widget

import android.view.View
import androidx.customview.widget.ViewDragHelper
import com.transsion.common.utils.LogUtil

class SlideToggleDragCallback(private val toggleView: SlideToggleView) :
    ViewDragHelper.Callback() {

    override fun tryCaptureView(child: View, pointerId: Int): Boolean {
        // The check is by identity, so no other child can be dragged.
        return child === toggleView.blockView
    }

    override fun clampViewPositionVertical(
        child: View,
        top: Int,
        dy: Int
    ): Int {
        // The returned top ignores the drag, so the block moves only horizontally.
        return toggleView.paddingTop + toggleView.outerPadding
    }

    override fun clampViewPositionHorizontal(
        child: View,
        left: Int,
        dx: Int
    ): Int {
        var newLeft = left
        // The lowest allowed left edge is paddingLeft + edgePadding.
        if (newLeft < toggleView.paddingLeft + toggleView.edgePadding) {
            newLeft = toggleView.paddingLeft + toggleView.edgePadding
        }
        // Keeps the block's right edge innerPadding inside the right padding. For example, a width
        // of 300, zero padding, edgePadding 4, innerPadding 4 and a block 60 wide allow left
        // positions from 4 to 236.
        val maxLeft =
            toggleView.measuredWidth - toggleView.paddingRight - toggleView.innerPadding - toggleView.blockView!!.measuredWidth
        if (newLeft > maxLeft) {
            newLeft = maxLeft
        }
        return newLeft
    }

    override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
        // Total travel. With the same numbers this is 300 - 4 - 4 - 60 = 232.
        val controlRemainDistance =
            toggleView.measuredWidth - toggleView.paddingLeft - toggleView.paddingRight - toggleView.edgePadding - toggleView.innerPadding - toggleView.blockView!!.measuredWidth
        if (releasedChild === toggleView.blockView) {
            var controlReleaseTo =
                releasedChild.left - toggleView.paddingLeft - toggleView.edgePadding
            if (1 == toggleView.layoutDirection) {
                // In RTL the block starts at the right, so the distance is mirrored and measured
                // from that side.
                controlReleaseTo = controlRemainDistance - controlReleaseTo
            }
            LogUtil.logInfo("onViewReleased $controlRemainDistance,$controlReleaseTo")
            val viewDragHelper = toggleView.viewDragHelper

            // With a remainDistance of 20, a release at left 200 gives 196 and 36 left, so the
            // block returns to the start. A release at left 220 gives 216 and 16 left, so it
            // slides to the end.
            if (controlRemainDistance - controlReleaseTo > toggleView.remainDistance) {
                var startLeft = toggleView.paddingLeft + toggleView.edgePadding
                if (1 == toggleView.layoutDirection) {
                    // In RTL the start position is the right end of the travel.
                    startLeft += controlRemainDistance
                }
                viewDragHelper.settleCapturedViewAt(
                    startLeft,
                    toggleView.paddingTop + toggleView.outerPadding
                )
                toggleView.invalidate()
            } else {
                // The far end is the left clamp in RTL and otherwise the right clamp.
                val moveTo = if (1 == toggleView.layoutDirection) {
                    toggleView.paddingLeft + toggleView.edgePadding
                } else {
                    toggleView.measuredWidth - toggleView.paddingRight - toggleView.innerPadding - toggleView.blockView!!.measuredWidth
                }
                viewDragHelper.smoothSlideViewTo(
                    toggleView.blockView!!,
                    moveTo,
                    toggleView.paddingTop + toggleView.outerPadding
                )
                toggleView.invalidate()
                // The listener is notified only on the slide-to-end path.
                toggleView.listener?.onSlideReset(toggleView)
            }
        }
    }

    override fun onViewPositionChanged(
        changedView: View,
        left: Int,
        top: Int,
        dx: Int,
        dy: Int
    ) {
        toggleView.listener?.run {
            val moveDistance =
                toggleView.measuredWidth - toggleView.paddingLeft - toggleView.paddingRight - toggleView.blockView!!.measuredWidth - toggleView.paddingLeft
            // This runs on every position change, including frames during settling, not only once
            // at the end.
            onSlideUnlocked(toggleView)
        }
    }

    override fun onViewCaptured(capturedChild: View, pointerId: Int) {
        // Stops ancestors from intercepting the rest of the gesture once the block is captured.
        capturedChild.parent?.requestDisallowInterceptTouchEvent(true)
    }
}
