/*
 * Handles connection state reports from the protocol manager. State 0 starts the device password
 * confirmation, and any other state calls WatchVpConnection.disconnect().
 */
package com.transsion.devices.watchvp

import android.text.format.DateFormat
import com.transsion.common.utils.LogUtil
import com.evmero.protocol.VPOperateManager
import com.evmero.protocol.listener.base.INotifyResponse

class ConnectStateListener(
    private val action: () -> Unit
) : INotifyResponse {

    override fun notifyState(state: Int) {
        LogUtil.logDebug("WatchVpConnection#connect, state: $state")
        if (state == 0) {
            // The same action instance is passed to each of the four data listeners. The 24-hour
            // flag is read once, when this call is made, so a later change to the system setting
            // is not sent by it.
            VPOperateManager.getInstance().confirmDevicePwd(
                WatchVpConnection.NamedWriteResponse("confirmDevicePwd"),
                WatchVpPwdDataListener(action),
                WatchVpFunctionSupportListener(action),
                SocialMsgSupportListener(action),
                WatchVpCustomSettingListener(action),
                "0000", // device password
                // 24-hour time format follows the system setting
                DateFormat.is24HourFormat(WatchVpConnection.getApplication())
            )
        } else {
            // Every nonzero state lands here, not only one specific failure code.
            WatchVpConnection.disconnect()
        }
    }
}
