/*
 * Pairs a calorie value with its begin time, both kept as nullable strings.
 */
package com.transsion.common.bean

import androidx.annotation.Keep

@Keep
data class WatchSportCalBean(
    val calories: String?,
    val begin: String?
)
