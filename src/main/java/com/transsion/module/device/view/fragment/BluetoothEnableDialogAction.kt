/*
 * Shows the fragment's Bluetooth-enable dialog by calling showBluetoothEnableDialog directly.
 */
package com.transsion.module.device.view.fragment

internal fun DeviceFragment.bluetoothEnableDialogAction() {
    showBluetoothEnableDialog()
}
