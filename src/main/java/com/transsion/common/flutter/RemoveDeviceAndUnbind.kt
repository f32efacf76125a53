/*
 * Removes a device by address: wraps it in a one-element list for removeConnectedClient, asks any
 * connected device to unbind it, then suspends 200 ms.
 */
package com.transsion.common.flutter

import com.transsion.common.utils.LogUtil
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import kotlinx.coroutines.delay

/**
 * 删除设备并解绑。
 */
internal suspend fun FlutterCallNativeViewImpl.removeDeviceAndUnbind(
    address: String,
    spi: IDeviceManagerSpi,
) {
    val macList = arrayListOf<String>()
    LogUtil.logInfo("$tag, remove-device: $address")
    macList.add(address)
    spi.removeConnectedClient(macList)
    spi.getConnectedDevice()?.unbind(address)
    // 等待 200ms
    delay(200)
}
