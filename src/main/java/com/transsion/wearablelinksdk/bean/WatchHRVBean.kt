/*
 * Immutable data class that groups a list of HRV values with a Date and a timeInterval.
 */
package com.transsion.wearablelinksdk.bean

import java.util.Date

data class WatchHRVBean(
    val date: Date,
    val timeInterval: Int,
    val hrvList: List<Int>,
)
