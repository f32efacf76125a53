/*
 * Queries the continuous blood oxygen state, then waits 10 seconds. With no bleConnection, only
 * the wait happens.
 */
package com.transsion.devices.watchcrp

import com.transsion.common.utils.LogUtil
import kotlinx.coroutines.delay

suspend fun CrpWatchConnection.syncBloodOxygenContinue() {
    LogUtil.logVerbose("$logTag syncBloodOxygen->Continue")
    bleConnection?.queryContinueBloodOxygenState()
    delay(10 * 1000)
}
