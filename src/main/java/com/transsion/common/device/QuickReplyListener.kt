/*
 * Forwards a quick reply from the watch, its phone number and text, to the device's sendMessage
 * after logging both.
 */
package com.transsion.common.device

import com.transsion.wearablelinksdk.listener.OnQuickReplyMessageListener

class QuickReplyListener(private val device: BaseWearableDevice) :
    OnQuickReplyMessageListener {
    override fun onQuickReply(phoneNumber: String, message: String) {
        device.log("onQuickReply  phoneNum=$phoneNumber  mes=$message")
        device.device.sendMessage(phoneNumber, message)
    }
}
