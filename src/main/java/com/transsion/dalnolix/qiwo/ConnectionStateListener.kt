/*
 * Relays the link state from the device to HwLordanixDevice.listener: connects are only logged,
 * while disconnects are logged and passed on as STATE_DISCONNECTED.
 */
package com.transsion.dalnolix.qiwo

import com.transsion.wearablelinksdk.listener.OnConnectionStateListener
import com.transsion.dalnolix.qiwo.util.XLogUtil
import device.callback.ConnectionListener

/**
 * 手环连接状态回调
 *
 */
class ConnectionStateListener internal constructor(private val device: HwLordanixDevice) :
    ConnectionListener() {

    override fun onConnectionStateChange(status: Boolean) {
        // With no listener set, neither state is logged.
        if (device.listener == null) return
        if (status) {
            XLogUtil(device.TAG).s("connect --- STATE_CONNECTED")
        } else {
            XLogUtil(device.TAG).f("disconnect --- STATE_DISCONNECTED")
            if (device.listener == null) return//通信类的接口对象
            device.listener?.onStateChanged(OnConnectionStateListener.ConnectState.STATE_DISCONNECTED)
        }
    }
}
