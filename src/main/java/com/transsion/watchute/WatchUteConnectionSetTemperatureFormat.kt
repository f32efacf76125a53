/*
 * Saves the current WatchUteConnection.temperatureFormat under the "temperature_format" key.
 */
package com.transsion.watchute

import com.transsion.baselib.utils.DataStoreUtil

suspend fun setTemperatureFormat() {
    DataStoreUtil.input(WatchUteConnection.application(), "temperature_format", WatchUteConnection.temperatureFormat)
}
