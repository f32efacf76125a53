/*
 * Launches the search-enabled observer in the given scope without waiting, so observing lasts
 * until that scope is cancelled.
 */
package com.transsion.module.device.view.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SearchEnabledLauncher(
    private val activity: DeviceWeatherActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch(block = SearchEnabledObserver(activity))
    }
}
