/*
 * Suspends and passes the caller's scope to checkFirmwareVersion, returning its Triple unchanged.
 */
package com.transsion.devices.watchcrp

import kotlinx.coroutines.CoroutineScope

suspend fun CrpWatchConnection.checkFirmwareVersionDeferred(scope: CoroutineScope): Triple<Int, String?, String?> {
    return checkFirmwareVersion(scope)
}
