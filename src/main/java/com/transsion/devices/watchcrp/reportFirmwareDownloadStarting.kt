/*
 * Reports to the device manager, if one is set, that the firmware download is starting. It then
 * logs the analog progress state and calls analogProgress with 0 when that state is 1.
 */
package com.transsion.devices.watchcrp

import com.transsion.common.api.IntLogHelper
import com.transsion.common.utils.LogUtil
import com.transsion.spi.devicemanager.bean.DeviceFirmwareUpdateEntity

internal suspend fun CrpWatchConnection.reportFirmwareDownloadStarting() {
    deviceManager?.firmwareUpdateProgressState(DeviceFirmwareUpdateEntity.DeviceFirmwareUpdateDownloadStartEntity(address))
    // This value is only used for the log, and the check below reads the state again.
    val level: Int = analogProgressState.get()
    IntLogHelper.logDebug("mFirmwareUpgradeListener, analogProgress: ", level, LogUtil)
    // Simulated progress is only driven while the analog progress mode is active
    if (analogProgressState.get() == 1) {
        analogProgress(0)
    }
}
