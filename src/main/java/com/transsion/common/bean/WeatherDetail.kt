/*
 * Holds one day's weather for a city: current, high and low temperatures, the date in
 * milliseconds, an icon id and state text.
 */
package com.transsion.common.bean

import androidx.annotation.Keep

@Keep
data class WeatherDetail(
    val cityName: String?,
    val currentTemperature: Int,  // 实时温度
    val dateMillis: Long,
    val highTemperature: Int,
    val iconId: Int,
    val lowTemperature: Int,
    val state: String?,
)
