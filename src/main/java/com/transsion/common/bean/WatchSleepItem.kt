/*
 * One watch sleep segment: date, start, end, total time, type and optional device id.
 */
package com.transsion.common.bean

import androidx.annotation.Keep

@Keep
data class WatchSleepItem(
    val sleepDate: String,
    val startTime: Int,
    val endTime: Int,
    val totalTime: Int,
    val type: Int,
    val did: String?
)
