/*
 * Handles each login-state value. On logout it gets the device manager from the activity's
 * injected service and disconnects the connected device. On login it only logs.
 */
package com.transsion.healthlife.view

import com.transsion.common.utils.LogUtil
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import com.transsion.spi.devicemanager.device.IHealthDevice

internal class LoginStatusHandler(private val activity: MainActivity) : suspend (Boolean) -> Unit {
    override suspend fun invoke(login: Boolean) {
        LogUtil.logDebug("${activity.logTag}, isLogin: $login")
        // On logout, drop the connection to the currently connected device
        if (!login) {
            // The cast throws ClassCastException if the injected value is not an
            // IDeviceManagerSpi.
            val manager = activity.injectedService.value.run {
                this as IDeviceManagerSpi
            }
            val device: IHealthDevice? = manager.getConnectedDevice()
            // If no device is connected, the safe call skips the disconnect. The reason string
            // includes the activity's log tag.
            device?.disconnect(device.getMacAddress(), "${activity.logTag}, logout")
        }
    }
}
