/*
 * Starts two concurrent jobs, a weather refresh and a watch data query, in the given scope, and
 * returns without awaiting either Deferred.
 */
package com.transsion.common.device

import com.transsion.module.device.view.share.WeatherDataManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class BaseWearableDeviceAsyncData2(private val device: BaseWearableDevice) {

    suspend fun run(scope: CoroutineScope) {
        scope.async { WeatherDataManager.updateWeather() }
        scope.async { device.queryWatchData(device.scope) }
    }
}
