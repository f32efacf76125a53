/*
 * Redraws the drawable and posts a CancelClickListener built from it to the target view's message
 * queue.
 */
package com.transsion.module.sport.view.widget

internal fun RingLockDrawable.onTick() {
    invalidateSelf()
    targetView.post(CancelClickListener(this))
}
