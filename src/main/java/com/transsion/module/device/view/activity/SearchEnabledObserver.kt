/*
 * Collects the view model's search-enabled flow for the activity and passes each value to
 * SearchEnabledHandler; with collectLatest, a new value cancels a handler still running for the
 * previous one.
 */
package com.transsion.module.device.view.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class SearchEnabledObserver(
    private val activity: DeviceWeatherActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(launchScope: CoroutineScope) {
        val lifecycle = DeviceWeatherActivity.DEFAULT_INDEX4
        val model = activity.viewModel
        model.searchEnabledFlow.collectLatest(SearchEnabledHandler(activity))
    }
}
