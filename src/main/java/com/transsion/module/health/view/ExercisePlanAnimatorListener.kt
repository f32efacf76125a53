/*
 * Animates the height of the fragment's bottom container by applying each ValueAnimator frame to
 * it.
 */
package com.transsion.module.health.view

import android.animation.ValueAnimator
import health.databinding.HealthMainBinding

/**
 * 处理动画更新
 */
internal class ExercisePlanAnimatorListener(
    private val fragment: ExercisePlanFragment
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        with(fragment.binding!! as HealthMainBinding) {
            // The animator must produce Int values, and the fragment's binding must be set;
            // otherwise the cast or the !! throws here.
            llBottom.layoutParams.height = animation.animatedValue as Int
            llBottom.requestLayout()
        }
    }
}
