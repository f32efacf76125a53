/*
 * Passes the given progress value unchanged, with this watch's address, to the device manager, if
 * one is set.
 */
package com.transsion.devices.watchcrp

import com.transsion.spi.devicemanager.bean.DeviceFirmwareUpdateEntity

internal suspend fun CrpWatchConnection.reportFirmwareUpgradeProgress(progress: Int) {
    deviceManager?.firmwareUpdateProgressState(DeviceFirmwareUpdateEntity.DeviceFirmwareUpdateProgressEntity(address, progress))
}
