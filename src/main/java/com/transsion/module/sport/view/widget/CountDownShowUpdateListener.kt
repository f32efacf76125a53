/*
 * Brings the fragment's count text in from four times its size down to 1x while fading it from 0
 * to 1. It then starts the fragment's delayed pulse.
 */
package com.transsion.module.sport.view.widget

import android.animation.ValueAnimator
import sport.databinding.CountDownMaskBinding

class CountDownShowUpdateListener(private val fragment: CountDownAnimatorFragment) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val factor = animation.animatedFraction
        (fragment.binding!! as CountDownMaskBinding).countText.scaleX = 1 + (1 - factor) * 3
        (fragment.binding!! as CountDownMaskBinding).countText.scaleY = 1 + (1 - factor) * 3
        (fragment.binding!! as CountDownMaskBinding).countText.alpha = factor * 1
        // This fires on any frame whose fraction reaches 1, normally the last one, and chains the
        // pulse after the show.
        if (factor >= 1f) {
            fragment.delayedPulseAnimator.start()
        }
    }
}
