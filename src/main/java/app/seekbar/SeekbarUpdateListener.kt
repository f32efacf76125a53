/*
 * On each animation frame, reads the animator's Float value, computes new values for several
 * seekbar fields from it and from the seekbar's current state, writes them back, then requests a
 * redraw. The seekbar's s flag picks which of two mirrored formulas drives the start and track
 * offsets.
 */
package app.seekbar

import android.animation.ValueAnimator
import app.math.Interpolation
import com.transsion.widgetslib.widget.seekbar.OSSeekbar

/**
 * An [ValueAnimator.AnimatorUpdateListener] that updates the seekbar based on the animation value
 */
class SeekbarUpdateListener(private val seekbar: OSSeekbar) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val animValue = (animation.animatedValue as Float)
        val newThumbX =
            Interpolation.interpLinear(seekbar.n, seekbar.m, animValue, seekbar.m)
        seekbar.c = newThumbX

        // With s false, the offset falls linearly from l to 0: if l is 8, animValue 0.25 gives 8 -
        // 2 = 6.
        val newStartOffset = if (seekbar.s) {
            Interpolation.interpLinear(1f, seekbar.l, animValue, seekbar.l)
        } else {
            seekbar.l - (animValue * seekbar.l)
        }
        seekbar.k = newStartOffset

        val progressFloat =
            (newThumbX - seekbar.f) * 0f / seekbar.d + 0f
        seekbar.a = progressFloat
        seekbar.G?.apply {
            seekbar.getProgress()
            seekbar.getProgressFloat()
            a()
        }

        // The branches swap roles relative to the start offset: here the explicit formula runs
        // under s, so with r = 10 and animValue 0.5 it gives 5.
        val newTrackOffset = if (seekbar.s) {
            seekbar.r - (animValue * (seekbar.r - 0f))
        } else {
            Interpolation.interpLinear(0f, seekbar.r, animValue, seekbar.r)
        }
        seekbar.b = newTrackOffset

        // Called last, so the redraw sees every field written above.
        seekbar.invalidate()
    }
}
