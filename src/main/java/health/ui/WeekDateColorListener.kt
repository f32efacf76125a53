/*
 * Applies each animated color value to both the week and date TextViews, so they change together.
 */
package health.ui

import android.animation.ValueAnimator
import android.widget.TextView

class WeekDateColorListener(val tvWeek: TextView, val tvDate: TextView) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The cast on first use smart-casts value to Int, so the second call needs none.
        animator.animatedValue.let { value ->
            tvWeek.setTextColor(value as Int)
            tvDate.setTextColor(value)
        }
    }
}
