/*
 * Animator listener that only requests a redraw of the seekbar on each frame and changes none of
 * its fields.
 */
package app.seekbar

import android.animation.ValueAnimator
import com.transsion.widgetslib.widget.seekbar.OSSeekbar

/**
 * An [ValueAnimator.AnimatorUpdateListener] that only invalidates the seekbar.
 */
class SeekbarInvalidateListener(private val seekbar: OSSeekbar) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast's only effect is a ClassCastException when the animator does not produce Float
        // values.
        animation.animatedValue as Float
        seekbar.invalidate()
    }
}
