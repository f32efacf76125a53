/*
 * Reports a firmware update error for this watch's address to the device manager, if one is set.
 */
package com.transsion.devices.watchcrp

import com.transsion.spi.devicemanager.bean.DeviceFirmwareUpdateEntity

internal suspend fun CrpWatchConnection.reportFirmwareUpdateError() {
    deviceManager?.firmwareUpdateProgressState(DeviceFirmwareUpdateEntity.DeviceFirmwareUpdateErrorEntity(address))
}
