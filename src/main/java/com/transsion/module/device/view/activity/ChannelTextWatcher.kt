/*
 * Forwards each text edit, as the whole current string, into a coroutine producer channel.
 */
package com.transsion.module.device.view.activity

import android.text.Editable
import com.google.android.material.internal.TextWatcherAdapter
import kotlinx.coroutines.channels.ProducerScope

class ChannelTextWatcher(
    private val channel: ProducerScope<String>
) : TextWatcherAdapter() {

    /**
     * Offers the current text input to the channel.
     */
    override fun afterTextChanged(
        editable: Editable
    ) {
        // trySend never suspends, so if the channel is closed or full, this edit is dropped.
        channel.trySend(editable.toString())
    }
}
