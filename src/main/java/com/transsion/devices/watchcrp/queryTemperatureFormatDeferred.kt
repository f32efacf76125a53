/*
 * Logs the call, sends a temperature unit query with a TempUnitCallback, then returns dialIndex.
 */
package com.transsion.devices.watchcrp

import com.transsion.common.utils.LogUtil

suspend fun CrpWatchConnection.queryTemperatureFormatDeferred(): Int {
    LogUtil.logDebug("$logTag, queryTemperatureFormat()")
    // No query is sent when bleConnection is null.
    bleConnection?.queryTempUnit(TempUnitCallback(this))
    return dialIndex
}
