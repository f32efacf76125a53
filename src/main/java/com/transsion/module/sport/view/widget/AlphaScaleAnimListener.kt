/*
 * Fades and shrinks the count text as an animation runs: alpha goes from 1 to 0 and scale from 1
 * to 0.5, so fraction 0.5 gives alpha 0.5 and scale 0.75.
 */
package com.transsion.module.sport.view.widget

import android.animation.ValueAnimator

class AlphaScaleAnimListener(private val owner: CountDownAnimView) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedFraction
        owner.binding.countText.alpha = 1f * (1f - value)
        owner.binding.countText.scaleY = 0.5f + 0.5f * (1 - value)
        owner.binding.countText.scaleX = 0.5f + 0.5f * (1 - value)
    }
}
