/*
 * Mutable start-to-end hour and minute window, without the flag or duration.
 */
package com.transsion.wearablelinksdk.bean

data class WatchBrightScreenPeriodBean(var startHour:Int,var startMinute:Int,var endHour:Int,var endMinute:Int)
