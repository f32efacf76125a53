package com.transsion.watchute

import ble.protocol.WatchCommandSender

/**
 * Requests device info; with no device connected, nothing is sent.
 */
suspend fun syncBattery() {
    println("syncBattery")
    (WatchUteConnection.uteDevice() as WatchCommandSender?)?.requestDeviceInfo()
}
