/*
 * Requests a Bluetooth bond with the call MAC address, but only when that address already counts
 * as paired or continue-paired; otherwise it just logs that binding was given up.
 */
package com.transsion.watchute

import android.bluetooth.BluetoothAdapter
import com.transsion.common.device.BtUnpairedManager
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.ToolsUtil
import com.transsion.hubsdk.api.bluetooth.TranBluetoothDeviceManager

internal suspend fun bindAndCreateBond(
    callMac: String
) {
    // Either check is enough, so an address known only to BtUnpairedManager still gets a bond
    // request.
    val paired = ToolsUtil.isBtPaired(callMac) ||
            BtUnpairedManager.isContinuePaired(callMac)
    if (!paired) {
        LogUtil.logVerbose("WatchUteConnection, give up binding!!!")
    } else {
        LogUtil.logDebug("call# createBond:$callMac")
        // Any exception from getRemoteDevice or createBond, such as one for a malformed MAC, is
        // logged and swallowed, so the caller never sees the failure.
        try {
            val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(callMac)
            val manager: TranBluetoothDeviceManager = TranBluetoothDeviceManager()
            manager.createBond(device, 0x01)
        } catch (e: Exception) {
            LogUtil.logError("call# An exception occurred while creating bond:$e")
        }
    }
}
