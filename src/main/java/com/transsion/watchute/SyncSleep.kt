/*
 * Sends a start time to the device as a text message, or clears it when the time is 0, then
 * suspends for the connect timeout.
 */
package com.transsion.watchute

import com.transsion.common.utils.LogUtil
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.delay

suspend fun syncSleep(startTime : Long)  {
    LogUtil.logInfo("WatchUteConnection,syncSleep")
    if(startTime == 0L) {
        WatchUteConnection.device?.clearTextMessage()
    } else {
        // Locale.US keeps the yyyyMMddHHmm digits in ASCII whatever the phone's locale is.
        val sleepStartTime = SimpleDateFormat("yyyyMMddHHmm", Locale.US).format(startTime)
        WatchUteConnection.device?.sendTextMessage(sleepStartTime)
    }
    delay(WatchUteConnection.connectTimeout)
}
