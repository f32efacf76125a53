/*
 * Runs one city search for a fixed text and feeds its results to the activity, framing the search
 * with start and completion actions.
 */
package com.transsion.module.device.view.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class SearchTextCollector(
    private val activity: DeviceWeatherActivity,
    private val text: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(launchScope: CoroutineScope) {
        val lifecycle = DeviceWeatherActivity.DEFAULT_INDEX4
        val flow = activity.viewModel.searchCity(text)
        val start = flow.onStart(SearchStartAction(activity))
        // onCompletion runs whether the flow ends normally, fails or is cancelled.
        val completion = start.onCompletion(SearchCompletionAction(activity))
        completion.collectLatest(CitySearchResultCollector(launchScope, activity))
    }
}
