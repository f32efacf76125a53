/*
 * Waits half a second, then makes the activity's overlay visible; if no overlay exists, nothing
 * happens.
 */
package com.transsion.healthlife.view

import android.view.View
import kotlinx.coroutines.delay

internal class ChannelDelayedShow(private val activity: MainActivity): suspend () -> Unit {
    override suspend fun invoke() {
        // If the coroutine is cancelled during this delay, the overlay stays in its current
        // visibility.
        delay(500L)
        activity.overlayView?.visibility = View.VISIBLE
    }
}
