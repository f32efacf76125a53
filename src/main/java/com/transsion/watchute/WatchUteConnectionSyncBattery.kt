/*
 * Prints a marker, then calls requestDeviceInfo on uteDevice() if one exists.
 */
package com.transsion.watchute


suspend fun syncBattery() {
    println("syncBattery")
    WatchUteConnection.uteDevice()?.requestDeviceInfo()
}
