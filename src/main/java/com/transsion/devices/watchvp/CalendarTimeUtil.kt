/*
 * Converts a device TimeData into epoch milliseconds in the phone's default time zone.
 */
package com.transsion.devices.watchvp

import com.evmero.protocol.model.datas.TimeData
import java.util.Calendar

object CalendarTimeUtil{
    var offset = 0

    fun toMillis(data: TimeData): Long {
        return Calendar
            .getInstance()
            .apply {
                set(Calendar.YEAR, data.year)
                set(Calendar.MONTH, data.month - 1)
                set(Calendar.DAY_OF_MONTH, data.day)
                set(Calendar.HOUR_OF_DAY, data.hour)
                set(Calendar.MINUTE, data.minute)
                set(Calendar.SECOND, data.second)
                set(Calendar.MILLISECOND, 0)
            }
            .timeInMillis
    }
}
