/*
 * A ClassicBtHelper listener for a CrpWatchDevice during unbind. It only logs connection and bond
 * state changes. On a BLE disconnect callback it asks the device's connection, when there is one,
 * to disconnect.
 */
package com.transsion.devices.watchcrp

import android.bluetooth.BluetoothDevice
import com.transsion.common.utils.LogUtil

class UnbindConnectionListener(private val device: CrpWatchDevice) : ClassicBtHelper.ClassicBtListener {
    override fun onConnectionStateChange(btDevice: BluetoothDevice, status: Int, newState: Int) {
        LogUtil.logDebug("${device.tag}, unbind(), onConnectionState(), state=$newState")
    }

    override fun onBondStateChanged2(btDevice: BluetoothDevice, newState: Int) {
        LogUtil.logDebug("${device.tag}, unbind(), onBondStateChanged(), state=$newState")
    }

    override fun onBleDisconnect2() {
        device.connection?.disconnect()
        LogUtil.logDebug("${device.tag}, unbind(), onBleDisconnect()")
    }
}
