/*
 * Stops the BLE scan and clears both device collections whenever Bluetooth reports disabled.
 */
package com.transsion.module.device.view.fragment

import com.transsion.common.utils.LogUtil
import kotlinx.coroutines.flow.collectLatest

internal suspend fun DeviceScanDialogFragment.observeBluetoothEnable() {
    // collectLatest cancels unfinished handling of an older value when a newer one arrives.
    deviceManager.getBluetoothEnableFlow().collectLatest {
        LogUtil.logDebug("$TAG, getBluetoothEnableFlow() bluetoothEnable: $it")
        if (!it) {
            stopBleScan()
            viewModel.deviceMap.clear()
            viewModel.deviceList.postValue(mutableListOf())
        }
    }
}
