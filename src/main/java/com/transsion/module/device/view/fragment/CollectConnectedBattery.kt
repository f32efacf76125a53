/*
 * Shows each battery update from the connected device without logging, suspending until the flow's
 * collection ends.
 */
package com.transsion.module.device.view.fragment

import kotlinx.coroutines.flow.collectLatest

internal suspend fun DeviceConnectedFragment.collectConnectedBattery() {
    deviceManager.getConnectDeviceBatteryFlow().collectLatest { entity ->
        showConnectedBattery(entity)
    }
}
