/*
 * Holds one point as a latitude and longitude pair in Double precision.
 */
package com.transsion.common.bean

import androidx.annotation.Keep

@Keep
data class Track(
    val lat: Double,
    val lon: Double
)
