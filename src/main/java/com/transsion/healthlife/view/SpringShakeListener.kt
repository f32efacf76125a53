/*
 * When the animation it listens to ends, it plays a bouncy spring on the image view's vertical
 * translation. Start, cancel and repeat do nothing.
 */
package com.transsion.healthlife.view

import android.animation.Animator
import android.widget.ImageView
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce

// 自定义动画监听器
    class SpringShakeListener(private val imageView: ImageView) : Animator.AnimatorListener {

        override fun onAnimationStart(animation: Animator) {
            // 动画开始时的逻辑
        }

        override fun onAnimationEnd(animation: Animator) {
            // The spring rests at 0. A damping ratio of 0.5 is underdamped, so the view overshoots
            // and oscillates before settling. Stiffness 200 is a low, soft spring.
            val springForce = SpringForce(0f).apply {
                dampingRatio = 0.5f
                stiffness = 200f
            }

            // The view starts 10 px below rest, moving upward at 10 px/s, and the spring pulls it
            // back to 0 with a small bounce.
            val springAnim = SpringAnimation(imageView, DynamicAnimation.TRANSLATION_Y).apply {
                setStartVelocity(-10f)
                spring = springForce
                setStartValue(10f)
            }
            springAnim.start()
        }

        override fun onAnimationCancel(animation: Animator) {
            // 动画被取消时的逻辑
        }

        override fun onAnimationRepeat(animation: Animator) {
            // 动画重复时的逻辑
        }
    }
