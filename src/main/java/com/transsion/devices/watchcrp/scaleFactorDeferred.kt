/*
 * Suspends on scaleFactor and returns its Boolean result with no added logic.
 */
package com.transsion.devices.watchcrp

suspend fun CrpWatchConnection.scaleFactorDeferred(): Boolean {
    return scaleFactor()
}
