/*
 * Forwards a click to the channel only when more than minIntervalMs has passed since the last
 * accepted one, kept in a LongRef that listeners may share; trySend never suspends, so a full or
 * closed channel loses the click.
 */
package com.transsion.common.utils

import android.os.SystemClock
import android.view.View
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.SendChannel

class DebounceClickListener(
    private val lastClickTime: Ref.LongRef,
    private val minIntervalMs: Long,
    private val clickChannel: SendChannel<View>
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = SystemClock.elapsedRealtime()
        if (currentTime - lastClickTime.element > minIntervalMs) {
            lastClickTime.element = SystemClock.elapsedRealtime()
            clickChannel.trySend(v)
        }
    }
}
