/*
 * Subscribes to device events, but onSuccess ignores the event it is given, including null.
 */
package com.transsion.dalnolix.qiwo

import com.prisavan.sdk.bluetoothsdk.interfaces.event.DeviceEvent
import device.callback.DeviceEventCallback

/**
 * 设备事件回调
 *
 */
class DeviceEventListener : DeviceEventCallback() {
    override fun onSuccess(event: DeviceEvent?) {
    }

}
