/*
 * Exposes search bar edits as a flow: each collection adds its own watcher to feed the channel and
 * removes it when collection ends.
 */
package com.transsion.module.device.view.activity

import com.transsion.module.device.view.widget.SearchBar
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class TextWatcherFlowProducer(
    private val bar: SearchBar
) : suspend (ProducerScope<String>) -> Unit {

    override suspend fun invoke(channel: ProducerScope<String>) {
        val watcher = ChannelTextWatcher(channel)
        bar.setTextWatcher(watcher)
        val removeWatcher = RemoveTextWatcherAction(bar, watcher)
        // Suspends until the channel closes or collection is cancelled, then removes the watcher;
        // callbackFlow throws if the block returns without awaitClose.
        channel.awaitClose(removeWatcher)
    }
}

/** The search text, one value per edit, while collected. */
fun SearchBar.textWatcherFlow(): Flow<String> = callbackFlow(TextWatcherFlowProducer(this))

