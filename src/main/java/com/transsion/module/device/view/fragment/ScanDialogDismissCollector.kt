/*
 * Runs delayedShowBluetoothDialog on each scan-dialog dismissal; a newer dismissal cancels a
 * still-pending delay.
 */
package com.transsion.module.device.view.fragment

import kotlinx.coroutines.flow.collectLatest

internal suspend fun com.transsion.module.device.view.fragment.DeviceFragment.scanDialogDismissCollector() {
    deviceManager.getIsDeviceScanDialogDismissFlow().collectLatest {
        delayedShowBluetoothDialog()
    }
}
