package com.transsion.module.sport.view.widget

/**
 * Posted on each tick of the ring lock: once the press has lasted the whole countdown, the
 * locked button gets its click.
 */
internal class CancelClickListener(private val drawable: RingLockDrawable) : Runnable {
    override fun run() {
        if (drawable.pressed && drawable.elapsedTime >= drawable.countDownDuration) {
            drawable.targetView.performClick()
        }
    }
}
