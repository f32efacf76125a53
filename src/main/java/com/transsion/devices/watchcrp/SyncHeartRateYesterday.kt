/*
 * Requests yesterday's timed heart-rate history, then pauses 10 seconds (10 * 1000 ms) before
 * returning. A null bleConnection leaves only the delay.
 */
package com.transsion.devices.watchcrp

import com.caltenex.ble.conn.type.CRPHistoryDay
import com.transsion.common.utils.LogUtil
import kotlinx.coroutines.delay

suspend fun CrpWatchConnection.syncHeartRateYesterday() {
    LogUtil.logVerbose("$logTag syncHeartRate->yesterday")
    bleConnection?.queryHistoryTimingHeartRate(CRPHistoryDay.YESTERDAY)
    delay(10 * 1000)
}
