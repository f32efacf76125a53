/*
 * Logs an error for an empty all-devices response and writes no result.
 */
package com.transsion.common.api

import com.transsion.common.utils.LogUtil

suspend fun onAllDevicesDataEmpty() {
    LogUtil.logError("get all devices request onDataEmpty")
}
