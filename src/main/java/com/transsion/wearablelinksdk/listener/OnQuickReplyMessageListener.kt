/*
 * Callback that receives a quick reply text together with its sender.
 */
package com.transsion.wearablelinksdk.listener

interface OnQuickReplyMessageListener {
    fun onQuickReply(sender: String, reply: String)
}
