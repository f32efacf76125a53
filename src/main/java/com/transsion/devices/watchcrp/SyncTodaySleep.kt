/*
 * Logs, requests a sleep sync if bleConnection exists, then always waits 10 seconds.
 */
package com.transsion.devices.watchcrp

import com.transsion.common.utils.LogUtil
import kotlinx.coroutines.delay

suspend fun CrpWatchConnection.syncTodaySleep() {
    LogUtil.logDebug("$logTag#syncSleep, sync today' Sleep")
    bleConnection?.syncSleep()
    delay(10000)
}
