/*
 * Writes the device remarks from startTime, or clears them, then waits connectTimeout before
 * returning.
 */
package com.transsion.watchute

import com.transsion.common.utils.LogUtil
import kotlinx.coroutines.delay

suspend fun syncBloodOxy(startTime: Long) {
    LogUtil.logInfo("WatchUteConnection,syncBloodOxy")
    // Only exactly 0 clears the remarks; any other value is formatted by timeString.
    if (startTime == 0L) {
        WatchUteConnection.uteDevice()?.clearRemarks()
    } else {
        WatchUteConnection.uteDevice()?.setRemarks(WatchUteConnection.timeString(startTime))
    }
    delay(WatchUteConnection.connectTimeout)
}
