/*
 * Device BT connection state callbacks; each has an empty default, so implementers override only
 * the ones they need.
 */
package com.evmero.protocol.listener.data

import com.evmero.protocol.listener.base.IListener

/**
 * 设备BT状态
 */
interface IDeviceBTConnectionListener : IListener {
    fun onDeviceBTDisconnected() {}
    fun onDeviceBTConnecting() {}
    fun onDeviceBTConnected() {}
    fun onDeviceBTConnectTimeout() {}
}
