/*
 * Callback that receives a device's connection-state changes, keyed by MAC address.
 */
package com.transsion.spi.devicemanager.device

interface IHealthDeviceOperateProxy {

    fun onConnectChange(macAddress: String, connectState: ConnectState)

}
