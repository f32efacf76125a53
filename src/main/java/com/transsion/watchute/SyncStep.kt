/*
 * Reads the newest stored step record for the current openId. With no record it clears the call
 * reminder; otherwise it sets the reminder to that record's formatted time. It then suspends for
 * the connect timeout.
 */
package com.transsion.watchute

import com.transsion.common.db.HealthDataBase
import com.transsion.common.utils.LogUtil
import kotlinx.coroutines.delay

suspend fun syncStep() {
    val stepEntity = HealthDataBase.getInstance().watchStepListDao().getLatestByMac(WatchUteConnection.openId)
    if (stepEntity == null) {
        LogUtil.logInfo("WatchUteConnection, syncStepData() first connected")
        WatchUteConnection.device?.clearCallReminder()
    } else {
        val startTime = WatchUteConnection.formatTime(stepEntity.time)
        LogUtil.logInfo("WatchUteConnection, syncStepData() startTime: $startTime")
        WatchUteConnection.device?.setCallReminder(startTime)
    }
    delay(WatchUteConnection.connectTimeout)
}
