/*
 * Applies one city search result to the weather activity: the city list drives the empty view and,
 * together with the string-to-int map, the list adapter.
 */
package com.transsion.module.device.view.activity

import com.transsion.common.db.entity.City
import com.transsion.common.utils.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

class CitySearchResultCollector(
    private val launchScope: CoroutineScope,
    private val activity: DeviceWeatherActivity
) : suspend (Pair<List<City>, Map<String, Int>>) -> Unit {

    override suspend fun invoke(result: Pair<List<City>, Map<String, Int>>) {
        // Throws if launchScope has been cancelled, so a result that arrives after cancellation
        // never reaches the views.
        launchScope.ensureActive()
        LogUtil.logInfo("setOnEditorActionListener")
        DeviceWeatherActivity.updateEmptyView(activity, result.first)
        activity.getCityListAdapter()?.setNewData(result.first, result.second)
    }
}
