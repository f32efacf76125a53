/*
 * Immutable data class that groups a list of heart-rate values with a Date and a timeInterval.
 */
package com.transsion.wearablelinksdk.bean

import java.util.Date

data class WatchHeartRateBean(
    val date: Date,
    val timeInterval: Int,
    val heartRateList: List<Int>,
)
