package com.transsion.module.device.view.activity

import com.transsion.module.device.view.widget.SearchBar
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class TextWatcherFlowProducer(
    private val bar: SearchBar
) : suspend (ProducerScope<String>) -> Unit {

    override suspend fun invoke(channel: ProducerScope<String>) {
        val watcher = ChannelTextWatcher(channel)
        bar.setTextWatcher(watcher)
        val removeWatcher = RemoveTextWatcherAction(bar, watcher)
        // Suspends until the flow closes or is cancelled, then removes the watcher from the bar.
        channel.awaitClose(removeWatcher)
    }
}
