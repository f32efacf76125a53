/*
 * Starts the given view animator when run, and does nothing if it is null.
 */
package com.transsion.healthlife.view

import android.view.ViewPropertyAnimator

internal class IconAnimStartRunnable(
    private val iconAnim: ViewPropertyAnimator?
) : Runnable {
    override fun run() {
        iconAnim?.start()
    }
}
