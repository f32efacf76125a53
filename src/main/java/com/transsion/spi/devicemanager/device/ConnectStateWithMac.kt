/*
 * Pairs a device MAC with its connection state; toString shows only the MAC's last five
 * characters.
 */
package com.transsion.spi.devicemanager.device

/**
 * @Description 设备的状态改变通知
 */
class ConnectStateWithMac(val mac: String, val connectState: ConnectState) {
    override fun toString(): String {
        return "ConnectStateWithMac [mac:" + (if (mac.length > 5) mac.substring(mac.length - 5, mac.length) else mac) + ",connectState:" + connectState + "]"
    }
}
