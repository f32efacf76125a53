/*
 * Holds one health reminder's type, start and end times, interval and on/off flag; every field
 * except the type can be changed.
 */
package com.evmero.protocol.model.datas

import com.evmero.protocol.model.enums.HealthRemindType

data class HealthRemind(
    val remindType: HealthRemindType,
    var startTime: TimeData,
    var endTime: TimeData,
    var interval: Int,
    var status: Boolean
) {
    override fun toString(): String {
        return "HealthRemind(remindType=$remindType, startTime=$startTime, endTime=$endTime, interval=$interval, status=$status)"
    }
}
