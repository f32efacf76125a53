package com.transsion.module.device.view.activity

import kotlinx.coroutines.flow.FlowCollector

/**
 * Closes the loading dialog when a city search ends, with or without an error.
 */
class SearchCompletionAction<T>(
    private val activity: DeviceWeatherActivity
) : suspend (FlowCollector<T>, Throwable?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<T>, cause: Throwable?) {
        activity.dismissLoadingDialog()
    }
}
