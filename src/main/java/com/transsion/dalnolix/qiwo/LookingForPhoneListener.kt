/*
 * Relays the device's find-phone start and stop events to
 * HwLordanixDevice.onWatchFindPhoneListener, calling it before writing an XLogUtil entry.
 */
package com.transsion.dalnolix.qiwo

import com.transsion.dalnolix.qiwo.util.XLogUtil
import device.callback.LookingForListener

class LookingForPhoneListener internal constructor(private val device: HwLordanixDevice) :
    LookingForListener() {
    /**
     * 手环查找手机时回调
     */
    override fun onLookingFor() {
        device.onWatchFindPhoneListener?.onFindingPhone()
        XLogUtil(device.TAG).s("onLookingFor")
    }

    /**
     * 停止找手机后回调
     */
    override fun onStopLookingFor() {
        device.onWatchFindPhoneListener?.onStopFindingPhone()
        XLogUtil(device.TAG).s("onStopLookingFor")
    }

}
