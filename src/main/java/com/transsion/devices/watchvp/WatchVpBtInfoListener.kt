/*
 * Receives the watch's Bluetooth-info callbacks and only writes each one to the debug log, with
 * the BTInfo where one is given. It keeps no state and changes nothing, so read, report and
 * setting results have no effect beyond the log. Entries appear under the
 * WatchVpConnection#registerListeners prefix rather than this class's name.
 */
package com.transsion.devices.watchvp

import com.transsion.common.utils.LogUtil
import com.evmero.protocol.listener.data.IDeviceBTInfoListener
import com.evmero.protocol.model.datas.BTInfo

class WatchVpBtInfoListener : IDeviceBTInfoListener {

    override fun onDeviceBTFunctionNotSupport() {
        LogUtil.logDebug("WatchVpConnection#registerListeners#onDeviceBTFunctionNotSupport")
    }

    override fun onDeviceBTInfoReadFailed() {
        LogUtil.logDebug("WatchVpConnection#registerListeners#onDeviceBTInfoReadFailed")
    }

    override fun onDeviceBTInfoReadSuccess(btInfo: BTInfo) {
        LogUtil.logDebug("WatchVpConnection#registerListeners#onDeviceBTInfoReadSuccess, btInfo: $btInfo")
    }

    override fun onDeviceBTInfoReport(btInfo: BTInfo) {
        LogUtil.logDebug("WatchVpConnection#registerListeners#onDeviceBTInfoReport, btInfo: $btInfo")
    }

    override fun onDeviceBTInfoSettingFailed() {
        LogUtil.logDebug("WatchVpConnection#registerListeners#onDeviceBTInfoSettingFailed")
    }

    override fun onDeviceBTInfoSettingSuccess(btInfo: BTInfo) {
        LogUtil.logDebug("WatchVpConnection#registerListeners#onDeviceBTInfoSettingSuccess, btInfo: $btInfo")

    }
}
