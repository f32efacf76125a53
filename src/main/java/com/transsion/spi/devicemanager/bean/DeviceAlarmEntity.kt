/*
 * Holds one alarm's time, repeat mode, enabled flag and optional date.
 */
package com.transsion.spi.devicemanager.bean

import java.util.Date

data class DeviceAlarmEntity(
    var id: Int,
    var hour: Int,
    var minute: Int,
    var repeatMode: Int,
    var enable: Boolean = false,
    var date: Date?,
) {
    companion object {
        val watchAlarmIdList = arrayListOf(
            0,
            1,
            2
        )
    }

    /**
     * True only when hour, minute and repeatMode are all zero, enable is false and date is null.
     */
    fun isDelete(): Boolean {
        return this.hour == 0 && this.minute == 0 && this.repeatMode == 0 && enable == false && date == null
    }
}
