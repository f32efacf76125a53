package com.transsion.module.device.view.activity

import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows the loading dialog when a city search starts.
 */
class SearchStartAction<T>(
    private val activity: DeviceWeatherActivity
) : suspend (FlowCollector<T>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<T>) {
        activity.showLoadingDialog()
    }
}
