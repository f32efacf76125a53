/*
 * Mutable holder for a bright-screen flag, duration and hour-minute window.
 */
package com.transsion.wearablelinksdk.bean

data class WatchBrightScreenBean(var enable: Boolean, var brightTime:Int,
    var startHour:Int,var startMinute:Int,var endHour:Int,var endMinute:Int)
