/*
 * Wraps a weather reply's code, message and day list, with coordinates that can change and default
 * to zero.
 */
package com.transsion.common.bean

import androidx.annotation.Keep

@Keep
data class WeatherInfoBean(
    val code: Int,
    var data: List<WeatherDetail>?,
    val message: String?,
    var longitude: Float = 0.0f,
    var laitude: Float = 0.0f
)
