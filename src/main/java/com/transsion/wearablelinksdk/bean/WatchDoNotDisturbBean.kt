/*
 * Holds an enable flag plus start and end times split into hour and minute.
 */
package com.transsion.wearablelinksdk.bean

data class WatchDoNotDisturbBean constructor(
    var enable: Boolean,
    var startHour: Int,
    var startMinute: Int,
    var endHour: Int,
    var endMinute: Int
)
