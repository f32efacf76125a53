/*
 * Logs, queries yesterday's sleep history if bleConnection exists, and then waits 10 seconds even
 * when it is null.
 */
package com.transsion.devices.watchcrp

import com.caltenex.ble.conn.type.CRPHistoryDay
import com.transsion.common.utils.LogUtil
import kotlinx.coroutines.delay

suspend fun CrpWatchConnection.syncYesterdaySleep() {
    LogUtil.logDebug("$logTag#syncSleep, sync yesterday' Sleep")
    bleConnection?.queryHistorySleep(CRPHistoryDay.YESTERDAY)
    delay(10000)
}
