/*
 * Suspends on queryTimeFormat2 and returns its Int result with no added logic.
 */
package com.transsion.devices.watchcrp

suspend fun CrpWatchConnection.queryTimeFormatDeferred(): Int {
    return queryTimeFormat2()
}
