/*
 * Writes the battery entity to the debug log, then renders it exactly as showConnectedBattery
 * does.
 */
package com.transsion.module.device.view.fragment

import com.transsion.common.utils.LogUtil
import com.transsion.spi.devicemanager.bean.DeviceBatteryEntity

internal fun DeviceConnectedFragment.showBatteryLog(entity: DeviceBatteryEntity) {
    LogUtil.logDebug("DeviceConnectedFragment, batteryEntity: $entity")
    showConnectedBattery(entity)
}
