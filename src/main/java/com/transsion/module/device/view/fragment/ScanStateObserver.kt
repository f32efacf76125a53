/*
 * Copies the device manager's scan state into the view model, turning an empty-result completion
 * into a found completion when devices are already listed.
 */
package com.transsion.module.device.view.fragment

import com.transsion.common.utils.LogUtil
import com.transsion.spi.devicemanager.device.ScanctState
import kotlinx.coroutines.flow.collectLatest

internal suspend fun DeviceScanDialogFragment.observeScanState() {
    deviceManager.getScanStateFlow().collectLatest {
        LogUtil.logInfo("$TAG ,newScanState:${it}")
        // An "empty" result is reported as "found" while devices are already listed
        if (it == ScanctState.STATE_COMPLETE_DEVICE_EMPTY && viewModel.deviceList.value!!.size > 0) {
            // For example, an empty completion with 2 listed devices becomes found; with 0 it
            // passes through unchanged.
            viewModel.scanState.value = ScanctState.STATE_COMPLETE_DEVICE_FOUND
        } else {
            viewModel.scanState.value = it
        }
    }
}
