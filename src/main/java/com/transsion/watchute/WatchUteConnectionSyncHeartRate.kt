/*
 * Writes the device name from startTime, or clears it, then waits connectTimeout before returning.
 */
package com.transsion.watchute

import com.transsion.common.utils.LogUtil
import kotlinx.coroutines.delay

suspend fun syncHeartRate(startTime: Long) {
    LogUtil.logInfo("WatchUteConnection,syncHeartRate")
    // Only exactly 0 clears the name; any other value is formatted by timeString.
    if (startTime == 0L) {
        WatchUteConnection.uteDevice()?.clearDeviceName()
    } else {
        WatchUteConnection.uteDevice()?.setDeviceName(WatchUteConnection.timeString(startTime))
    }
    delay(WatchUteConnection.connectTimeout)
}
