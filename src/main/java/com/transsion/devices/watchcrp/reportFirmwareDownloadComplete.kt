/*
 * Reports to the device manager that the firmware download finished for this watch's address, and
 * does nothing when deviceManager is null.
 */
package com.transsion.devices.watchcrp

import com.transsion.spi.devicemanager.bean.DeviceFirmwareUpdateEntity

internal suspend fun CrpWatchConnection.reportFirmwareDownloadComplete() {
    deviceManager?.firmwareUpdateProgressState(DeviceFirmwareUpdateEntity.DeviceFirmwareUpdateDownloadCompleteEntity(address))
}
