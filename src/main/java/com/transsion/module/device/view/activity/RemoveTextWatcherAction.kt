/*
 * Detaches one given watcher from the search bar when invoked, serving as the close callback for a
 * watcher flow.
 */
package com.transsion.module.device.view.activity

import com.transsion.module.device.view.widget.SearchBar

class RemoveTextWatcherAction(
    private val bar: SearchBar,
    private val textWatcher: ChannelTextWatcher
) : () -> Unit {

    override fun invoke() {
        bar.removeTextWatcher(textWatcher)
    }
}
