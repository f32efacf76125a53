/*
 * Sedentary reminder settings with a start/end window; only enable is mutable.
 */
package com.transsion.wearablelinksdk.bean

data class WatchSedentaryBean(
    var enable: Boolean,
    val period: Int,
    val steps: Int,
    val startHour: Int,
    val startMinute: Int,
    val endHour: Int,
    val endMinute: Int
)
