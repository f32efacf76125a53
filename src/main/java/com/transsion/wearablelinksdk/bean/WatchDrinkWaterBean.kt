/*
 * Holds an enable flag, start and end hour and minute, and a period.
 */
package com.transsion.wearablelinksdk.bean

data class WatchDrinkWaterBean constructor(
    var enable: Boolean,
    var startHour: Int,
    var startMinute: Int,
    var endHour: Int,
    var endMinute: Int,
    var period: Int
)
