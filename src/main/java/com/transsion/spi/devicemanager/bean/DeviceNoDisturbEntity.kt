/*
 * Holds a do-not-disturb time window and an optional enable flag that stays null unless set.
 */
package com.transsion.spi.devicemanager.bean

data class DeviceNoDisturbEntity(
    var startHour: Int,
    var startMinute: Int,
    var endHour: Int,
    var endMinute: Int,
    var enable: Boolean? = null
)
