/*
 * Turns search bar edits into a flow and waits until typing pauses for 100 ms before filtering
 * cities through onSearchTextChanged.
 */
package com.transsion.module.device.view.activity

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.debounce

internal suspend fun DeviceWeatherActivity.observeSearchText() {
    mBinding.searchBar.textWatcherFlow()
        .conflate()
        .debounce(100L)
        .collectLatest {
            onSearchTextChanged(it)
        }
}
