/*
 * Pairs a MAC with a connect state and emits the pair on DeviceManager.heartRateFlow.
 */
package com.transsion.healthlife.devicemanager

import com.transsion.spi.devicemanager.device.ConnectState
import com.transsion.spi.devicemanager.device.ConnectStateWithMac

suspend fun emitConnectStateWithMac(mac: String, state: ConnectState) {
    DeviceManager.heartRateFlow.emit(ConnectStateWithMac(mac, state))
}
