package com.transsion.module.device.view.fragment

import com.transsion.common.utils.LogUtil

internal suspend fun DeviceConnectedFragment.handleFirmwareUpgrade(triple: Triple<Int, String, String>) {
    LogUtil.logVerbose("DeviceConnectedFragment, firmware upgrade: $triple")
    // Refresh the device-update entry only when it is present in the list
    val index = deviceConnectedListViewModel.run {
        // Stored before the index check, so the newest triple is kept even when no entry is
        // refreshed.
        updateInfoTriple = triple
        // Index 0 is rejected along with -1, so an entry at the head is never refreshed.
        findFunctionIndex(512).takeIf { it > 0 }
    } ?: return
    deviceConnectedListViewModel.updateViewState(index, triple.first == 3)
}
