/*
 * Passes every city list the view model emits to onCityListUpdated.
 */
package com.transsion.module.device.view.activity

import kotlinx.coroutines.flow.collectLatest

internal suspend fun DeviceWeatherActivity.collectCityList() {
    viewModel.cityList.collectLatest {
        onCityListUpdated(it)
    }
}
