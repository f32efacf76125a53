/*
 * Returns at once when FunctionSupportBits.f(1) is false. Otherwise it sends a formatted start
 * time to the device as a push message, or clears it when the time is 0, then suspends for the
 * connect timeout.
 */
package com.transsion.watchute

import com.google.android.gms.maps.model.FunctionSupportBits
import com.transsion.common.utils.LogUtil
import kotlinx.coroutines.delay

suspend fun syncSport(startTime : Long) {
    LogUtil.logInfo("WatchUteConnectionsyncSports")
    if(!FunctionSupportBits.f(1)){
        LogUtil.logInfo("WatchUteConnection,syncSport dont supportSport ${WatchUteConnection.openId}")
        return
    }
    if (startTime == 0L) {
        WatchUteConnection.device?.clearPushMessage()
    } else {
        val sportStartTime = WatchUteConnection.formatTime(startTime)
        WatchUteConnection.device?.sendPushMessage(sportStartTime)
    }
    delay(WatchUteConnection.connectTimeout)
}
