package com.transsion.watchute

import ble.protocol.BleDataDispatcher
import uteble.DataCallback

/**
 * Hands each frame the watch sends to the packet dispatcher, with its hex text.
 */
class UteDataCallback : DataCallback {
    override fun onDataReceived(data: ByteArray) {
        BleDataDispatcher.onPacketReceived(data.joinToString("") { "%02X".format(it) }, data)
    }
}
