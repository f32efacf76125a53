/*
 * Callbacks for device Bluetooth info: setting and reading outcomes, reports, and a
 * function-not-supported signal.
 */
package com.evmero.protocol.listener.data

import com.evmero.protocol.listener.base.IListener
import com.evmero.protocol.model.datas.BTInfo

/**
 * 设备蓝牙信息监听
 */
interface IDeviceBTInfoListener : IListener {
    fun onDeviceBTInfoSettingSuccess(btInfo: BTInfo)
    /**
     * Failure callbacks carry no BTInfo or reason.
     */
    fun onDeviceBTInfoSettingFailed()
    fun onDeviceBTInfoReadSuccess(btInfo: BTInfo)
    fun onDeviceBTInfoReadFailed()
    fun onDeviceBTInfoReport(btInfo: BTInfo)
    fun onDeviceBTFunctionNotSupport()
}
