/*
 * Passes a phone number and reply text from the device to
 * HwLordanixDevice.aQuickReplyMessageListener; the pair is forwarded only when both are non-null,
 * but the log entry is always written.
 */
package com.transsion.dalnolix.qiwo

import com.transsion.dalnolix.qiwo.util.XLogUtil
import device.callback.StringPairCallback

/**
 * 挂断电话以及回复消息的监听
 *
 */
class RingOffWithMessageListener internal constructor(private val device: HwLordanixDevice) :
    StringPairCallback(){
    override fun onSuccess(phoneNumber: String?, message: String?) {
        if (phoneNumber != null && message != null) {
            device.aQuickReplyMessageListener?.onQuickReply(phoneNumber, message)
        }
        XLogUtil(device.TAG).i("addRingOffWithMessageListener")
    }
}
