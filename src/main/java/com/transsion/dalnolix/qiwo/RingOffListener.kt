/*
 * On each completion report from the device, sends call operation code 2 to
 * HwLordanixDevice.callOperationListener and writes an XLogUtil entry.
 */
package com.transsion.dalnolix.qiwo

import com.transsion.dalnolix.qiwo.util.XLogUtil
import device.callback.CompletionListener

/**
 * 挂断电话监听
 *
 */
class RingOffListener internal constructor(private val device: HwLordanixDevice) : CompletionListener() {
    override fun onSuccess() {
        device.callOperationListener?.onCallOperation(2)
        XLogUtil(device.TAG).i("addRingOffListener")

    }
}
