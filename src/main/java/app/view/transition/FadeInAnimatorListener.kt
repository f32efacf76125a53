/*
 * Sets the view fully opaque once its animation ends, which also follows a cancel.
 */
package app.view.transition

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class FadeInAnimatorListener(private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.alpha = 1f
    }
}
