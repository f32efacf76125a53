/*
 * Emits a scanned device client on DeviceManager.deviceConnectFlow.
 */
package com.transsion.healthlife.devicemanager

import com.transsion.spi.devicemanager.device.HealthDeviceClient

suspend fun emitScannedDevice(client: HealthDeviceClient) {
    DeviceManager.deviceConnectFlow.emit(client)
}
