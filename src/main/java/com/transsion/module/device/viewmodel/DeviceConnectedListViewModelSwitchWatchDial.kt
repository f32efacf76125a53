/*
 * Asks the device to switch its watch dial by passing the dial entity, paired with the
 * set-dial-type-index operation type, to queryOperateState.
 */
package com.transsion.module.device.viewmodel

import com.transsion.spi.devicemanager.device.AbsHealthDevice
import com.transsion.spi.devicemanager.device.OperateFeature
import com.transsion.spi.devicemanager.device.watch.WatchDialEntity

internal suspend fun DeviceConnectedListViewModel.switchWatchDialState(
    device: AbsHealthDevice,
    data: WatchDialEntity
) {
    device.queryOperateState(1, Pair(OperateFeature.OperateType.OPERATE_SET_DIAL_TYPE_INDEX, data))
}
