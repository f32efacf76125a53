/*
 * Immutable data class that groups a list of pressure values with a Date and a timeInterval.
 */
package com.transsion.wearablelinksdk.bean

import java.util.Date

data class WatchPressureBean(
    val date: Date,
    val timeInterval: Int,
    val pressureList: List<Int>,
)
