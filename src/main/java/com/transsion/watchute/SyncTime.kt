/*
 * Requests a time sync from the device, and does nothing when no device is set.
 */
package com.transsion.watchute

suspend fun syncTime() {
    WatchUteConnection.device?.syncTime()
}
