package com.transsion.dalnolix.qiwo

import ble.callback.DeviceCallback
import com.prisavan.sdk.bluetoothsdk.core.model.Device
import com.transsion.dalnolix.qiwo.util.XLogUtil
import com.transsion.wearablelinksdk.listener.OnConnectionStateListener

/**
 * The result of [HwLordanixDevice.connect]: once the watch at [mac] is linked, the device binds it
 * (or, when the phone already holds its bond, reports it connected); a failed link is reported as
 * a disconnect.
 */
internal class ConnectCallback(private val mac: String, private val device: HwLordanixDevice) : DeviceCallback() {
    override fun onSuccess(linked: Device) {
        XLogUtil(device.TAG).s("connect --- onSuccess --- $mac")
        device.bindDeviceOrCallbackConnectionResult(DeviceSDKProxy.isBonded(mac))
    }

    override fun onFail(errorCode: Int) {
        XLogUtil(device.TAG).f("connect --- onFail --- $errorCode")
        device.listener?.onStateChanged(OnConnectionStateListener.ConnectState.STATE_DISCONNECTED)
    }
}
