/*
 * Applies each frame's animated color to one week TextView; the animator must produce Int values,
 * or the cast throws.
 */
package health.ui

import android.animation.ValueAnimator
import android.widget.TextView

class WeekTextColorListener(val tvWeek: TextView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) =
        tvWeek.setTextColor(animator.animatedValue as Int)
}
