/*
 * Passes clicks on to the wrapped lambda but drops any click within 2000 ms of the last accepted
 * one.
 */
package com.transsion.module.sport.view.widget

import android.view.View

class DebouncedClickListener(private val clickListener: ((View) -> Unit)?) : View.OnClickListener {
    private val fallbackListener: View.OnClickListener? = null
    private var lastClickTime: Long = 0
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // The second check lets a click through if the clock moved backwards. For example, after a
        // click accepted at 10000, a click at 11500 is dropped and one at 12000 passes.
        if (currentTime - lastClickTime < 2000 && currentTime >= lastClickTime) {
            return
        }
        // Only accepted clicks reset the window, so rapid tapping does not keep extending it.
        lastClickTime = currentTime
        clickListener?.invoke(v)
        fallbackListener?.onClick(v)
    }
}
