/*
 * Waits 200 ms, sets isPermissionRequested, then shows the Bluetooth-enable dialog.
 */
package com.transsion.module.device.view.fragment

import kotlinx.coroutines.delay

internal suspend fun DeviceFragment.delayedShowBluetoothDialog() {
    delay(200)
    isPermissionRequested = true
    showBluetoothEnableDialog()
}
