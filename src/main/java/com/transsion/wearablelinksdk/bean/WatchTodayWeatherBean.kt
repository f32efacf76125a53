/*
 * Carries today's weather; only the two temperature fields must be passed.
 */
package com.transsion.wearablelinksdk.bean

data class WatchTodayWeatherBean(
    var city: String? = null,
    var temp: Int = 0,
    val weatherId: Int = 0,

    /**
     *  最低温度
     */
    val lowTemperature: Int,
    /**
     * 最高温度
     */
    val highTemperature: Int,
)
