package com.transsion.module.sport.view.widget

import android.animation.ValueAnimator
import sport.databinding.CountDownMaskBinding

/**
 * The count-down mask that its animator listeners and startFlow drive: the count left, the mask's
 * binding and the show and hide animators of each number.
 */
interface CountDownAnimView {
    val binding: CountDownMaskBinding
    var count: Int
    val showAnimator: ValueAnimator
    val hideAnimator: ValueAnimator
}
