/*
 * Turns Bluetooth on from the scan dialog: it needs every permission in DeviceConnectedFragment's
 * list, asks the adapter to enable itself directly, and falls back to the system enable-request
 * screen when that call returns false.
 */
package com.transsion.module.device.view.fragment

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.checkAllPermissions

/**
 * ble-enable button click handler. Checks the permissions of DeviceConnectedFragment, calls
 * adapter.enable() and starts the system BLE-enable activity on failure
 */
internal suspend fun DeviceScanDialogFragment.enableBle() {
    val bluetoothManager = requireActivity().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
    val permissionChecksList = DeviceConnectedFragment.permissionList()

    // If any one permission is missing, the click ends with only a log line, and no permission
    // request is made here.
    if (!requireActivity().checkAllPermissions(permissionChecksList.toTypedArray())) {
        LogUtil.logError("$TAG, has no permissions")
        return
    }
    val result = bluetoothManager.adapter.enable()
    LogUtil.logInfo("$TAG, adapter.enable() result: $result")
    // Only a false result opens the request screen; on true nothing more happens here.
    if (!result) {
        startActivity(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
    }
}
