/*
 * Stores the watch's custom settings on WatchVpConnection when they arrive, then calls
 * checkAuthFinished with the action it was built with.
 */
package com.transsion.devices.watchvp

import com.transsion.common.utils.LogUtil
import com.evmero.protocol.listener.data.ICustomSettingDataListener
import com.evmero.protocol.model.settings.CustomSettingData

class WatchVpCustomSettingListener(
    private val action: () -> Unit,
) : ICustomSettingDataListener {

    override fun OnSettingDataChange(settingData: CustomSettingData?) {
        LogUtil.logDebug("WatchVpConnection, customSettingData: $settingData")
        // Bit 0x10 marks custom settings as received. The password and function-support listeners
        // OR in 0x01 and 0x02, so the bits build up whatever order the callbacks come in.
        WatchVpConnection.checkProgress = WatchVpConnection.checkProgress or 0x10
        WatchVpConnection.customSettingData = settingData
        WatchVpConnection.checkAuthFinished(action)
    }
}
