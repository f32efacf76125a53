/*
 * Reports the finished firmware upgrade for this watch's address to the device manager, if one is
 * set.
 */
package com.transsion.devices.watchcrp

import com.transsion.spi.devicemanager.bean.DeviceFirmwareUpdateEntity

internal suspend fun CrpWatchConnection.reportFirmwareUpgradeCompleted() {
    deviceManager?.firmwareUpdateProgressState(DeviceFirmwareUpdateEntity.DeviceFirmwareUpdateCompleteEntity(address))
}
