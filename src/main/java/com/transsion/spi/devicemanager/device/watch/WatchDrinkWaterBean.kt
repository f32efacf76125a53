/*
 * Drink-water reminder settings: on/off switch, start time, reminder count, a text interval, and
 * today's cups.
 */
package com.transsion.spi.devicemanager.device.watch

data class WatchDrinkWaterBean(
    /*开关*/
    var enable: Boolean,
    /*开始时间*/
    var startHour: Int,
    var startMinute: Int,
    /*提醒次数*/
    var count: Int,
    /*提醒间隔*/
    var period: String,
    //饮水记录今天几杯
    var currentCups: Int
)
