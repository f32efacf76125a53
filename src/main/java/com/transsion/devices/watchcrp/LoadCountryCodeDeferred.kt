package com.transsion.devices.watchcrp

import com.transsion.module.device.view.share.WeatherDataManager

/**
 * Requests the country code from the weather data manager; the returned value is not used here.
 */
suspend fun CrpWatchConnection.loadCountryCodeDeferred() {
	WeatherDataManager.getCountryCode(getApplication())
}
