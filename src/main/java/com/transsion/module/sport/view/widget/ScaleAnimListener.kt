/*
 * Zooms the count text in from four times its size to normal while fading it from invisible to
 * opaque, then starts the owner's hide animation when the fraction reaches 1.
 */
package com.transsion.module.sport.view.widget

import android.animation.ValueAnimator

class ScaleAnimListener(private val owner: CountDownAnimView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedFraction
        // Fraction 0 gives scale 4, 0.5 gives 2.5 and 1 gives 1.
        val scale = 1f + (1f - value) * 3
        owner.binding.countText.scaleX = scale
        owner.binding.countText.scaleY = scale
        owner.binding.countText.alpha = 1f * value
        if (value >= 1f) {
            owner.hideAnimator.start()
        }
    }
}
