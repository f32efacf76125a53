/*
 * Records the watch's function-support data on WatchVpConnection and marks bit 0x02 in
 * checkProgress. It then calls checkAuthFinished with the given action, the same pattern as the
 * password and custom-setting listeners.
 */
package com.transsion.devices.watchvp

import com.transsion.common.utils.LogUtil
import com.evmero.protocol.listener.data.IDeviceFuctionDataListener
import com.evmero.protocol.model.datas.FunctionDeviceSupportData

class WatchVpFunctionSupportListener(
    private val action: () -> Unit,
) : IDeviceFuctionDataListener {

    override fun onFunctionSupportDataChange(supportData: FunctionDeviceSupportData) {
        LogUtil.logDebug("WatchVpConnection, functionDeviceSupportData: $supportData")
        WatchVpConnection.heartRateIntervalHours = supportData.wathcDay
        WatchVpConnection.deviceSupportData = supportData
        // The bit is set after both fields are stored, so checkAuthFinished, called next, sees
        // them once this bit is present.
        WatchVpConnection.checkProgress = WatchVpConnection.checkProgress or 0x02
        WatchVpConnection.checkAuthFinished(action)
    }
}
