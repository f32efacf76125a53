/*
 * Counts ticks in DeviceHolder.deviceMode, calling onSync each tick and onHourlySync every sixth.
 */
package com.transsion.common.device

suspend fun syncTick() {
    DeviceHolder.deviceMode++
    DeviceHolder.deviceCallback?.onSync()
    if (DeviceHolder.deviceMode % 6 == 0) DeviceHolder.deviceCallback?.onHourlySync()
}
