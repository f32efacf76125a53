/*
 * Applies each frame's animated Int color to one date TextView, for use with a color
 * ValueAnimator.
 */
package health.ui

import android.animation.ValueAnimator
import android.widget.TextView

class DateTextColorListener(val tvDate: TextView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) =
        tvDate.setTextColor(animator.animatedValue as Int)
}
