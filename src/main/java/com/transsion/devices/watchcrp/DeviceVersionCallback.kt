/*
 * Turns the firmware version string from the watch into an integer code on the connection. It then
 * cancels the connection's dialLayoutJob whether or not parsing succeeded.
 */
package com.transsion.devices.watchcrp

import com.caltenex.ble.conn.callback.CRPDeviceFirmwareVersionCallback
import com.transsion.common.utils.LogUtil

class DeviceVersionCallback(val connection: CrpWatchConnection) : CRPDeviceFirmwareVersionCallback {
    override fun onDeviceFirmwareVersion(version: String) {
        LogUtil.logDebug(
            "${connection.logTag}, queryDeviceVersion() version:$version"
        )
        // Version code: the text after the dash, without dots.
        val substring =
            version.substring(version.indexOf("-", 6) + 1).replace(".", "")
        try {
            connection.firmwareVersionCode = substring.toInt()
        } catch (exception: NumberFormatException) {
            LogUtil.logError(
                "${connection.logTag}, queryDeviceVersion() error:${exception.message}"
            )
        }

        connection.dialLayoutJob?.cancel(null)
    }
}
