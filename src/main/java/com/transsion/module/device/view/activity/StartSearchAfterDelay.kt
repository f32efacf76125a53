/*
 * Suspends for 500 ms without blocking the thread, then starts the search bar's search.
 */
package com.transsion.module.device.view.activity

import kotlinx.coroutines.delay

internal suspend fun DeviceWeatherActivity.startSearchAfterDelay() {
    delay(500L)
    mBinding.searchBar.startSearch()
}
