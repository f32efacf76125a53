/*
 * Turns the watch's password-data reply into an OadSetting for the current device address. The
 * setting holds the device version, test version and device number together with the OAD-mode
 * flag. The listener then marks bit 0x01 in checkProgress and calls checkAuthFinished.
 */
package com.transsion.devices.watchvp

import com.transsion.common.utils.LogUtil
import com.evmero.protocol.listener.data.IPwdDataListener
import com.evmero.protocol.model.datas.PwdData
import com.evmero.protocol.model.settings.OadSetting

class WatchVpPwdDataListener(
    private val action: () -> Unit,
) : IPwdDataListener {


    override fun onPwdDataChange(pwdData: PwdData) {
        LogUtil.logDebug("WatchVpConnection, pwdData: $pwdData")
        WatchVpConnection.checkProgress = WatchVpConnection.checkProgress or 0x01
        // isOadMode is read when this callback runs, so the setting carries whatever mode
        // WatchVpConnection holds at that moment.
        WatchVpConnection.oadSetting = OadSetting(
            WatchVpConnection.deviceAddress,
            pwdData.deviceVersion,
            pwdData.deviceTestVersion,
            pwdData.deviceNumber,
            WatchVpConnection.isOadMode
        )
        WatchVpConnection.checkAuthFinished(action)
    }
}
