/*
 * Keeps the cached auto heart-rate-detect flag in WatchVpConnection.customSettingData in step with
 * status changes the watch reports.
 */
package com.transsion.devices.watchvp

import com.evmero.protocol.listener.data.IDeviceFunctionStatusChangeListener
import com.evmero.protocol.model.enums.EFunctionStatus

class WatchVpFunctionStatusListener : IDeviceFunctionStatusChangeListener {
    override fun onFunctionStatusChanged(
        function: IDeviceFunctionStatusChangeListener.DeviceFunction,
        status: EFunctionStatus
    ) {
        if (function.name == "HeartRateAutoDetect") {
            // Only SUPPORT_OPEN counts as on, and any other status stores false. Nothing is stored
            // while customSettingData is null.
            WatchVpConnection.customSettingData?.openAutoHeartDetect = status == EFunctionStatus.SUPPORT_OPEN
        }
    }
}
