/*
 * Fades and shrinks the fragment's count text as the hide animator runs: alpha goes from 1 to 0
 * and scale from 1 to 0.5.
 */
package com.transsion.module.sport.view.widget

import android.animation.ValueAnimator
import sport.databinding.CountDownMaskBinding

class CountDownHideUpdateListener(private val fragment: CountDownAnimatorFragment) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // For example, a factor of 0.5 gives alpha 0.5 and a scale of 0.75. The fragment's binding
        // must be a non-null CountDownMaskBinding, or the cast and !! throw.
        val factor = animation.animatedFraction
        (fragment.binding!! as CountDownMaskBinding).countText.alpha = (1 - factor) * 1
        (fragment.binding!! as CountDownMaskBinding).countText.scaleX = (1 - factor) * 0.5f + 0.5f
        (fragment.binding!! as CountDownMaskBinding).countText.scaleY = (1 - factor) * 0.5f + 0.5f
    }
}
