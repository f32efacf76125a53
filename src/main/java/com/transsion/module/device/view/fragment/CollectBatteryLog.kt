/*
 * Logs and then shows each battery update from the connected device, suspending until the flow's
 * collection ends.
 */
package com.transsion.module.device.view.fragment

import kotlinx.coroutines.flow.collectLatest

internal suspend fun DeviceConnectedFragment.collectBatteryLog() {
    deviceManager.getConnectDeviceBatteryFlow().collectLatest { entity ->
        showBatteryLog(entity)
    }
}
