/*
 * Carries a begin value, calories and distance, each as a nullable string.
 */
package com.transsion.common.bean

import androidx.annotation.Keep

@Keep
data class SportDistanceBean(
    val begin: String?,
    val calories: String?,
    val distance: String?
)
