/*
 * Suspends on queryDisplayTime2 and returns its Int result with no added logic.
 */
package com.transsion.devices.watchcrp

suspend fun CrpWatchConnection.queryDisplayTimeDeferred(): Int {
    return queryDisplayTime2()
}
