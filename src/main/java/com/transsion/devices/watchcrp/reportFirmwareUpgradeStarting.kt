/*
 * Tells the device manager, if one is set, that the firmware upgrade is starting for this watch's
 * address.
 */
package com.transsion.devices.watchcrp

import com.transsion.spi.devicemanager.bean.DeviceFirmwareUpdateEntity

internal suspend fun CrpWatchConnection.reportFirmwareUpgradeStarting() {
    deviceManager?.firmwareUpdateProgressState(DeviceFirmwareUpdateEntity.DeviceFirmwareUpdateStartUpdateEntity(address))
}
