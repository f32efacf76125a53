/*
 * At start, shifts the moving view onto the anchor's x; at end, resets the fading view's offset
 * and opacity.
 */
package app.view.transition

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class SlideFadeAnimatorListener(
    private val movingView: View,
    private val anchorView: View,
    private val fadingView: View
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        // For example, anchor x 40 and moving x 100 give translationX -60.
        movingView.translationX = anchorView.x - movingView.x
    }

    override fun onAnimationEnd(animation: Animator) {
        fadingView.translationX = 0.0f
        fadingView.alpha = 1f
    }
}
