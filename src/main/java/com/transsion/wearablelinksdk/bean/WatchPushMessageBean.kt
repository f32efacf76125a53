/*
 * Carries one push notification for a watch: enable flag, title, content, an Int type and a
 * package name that defaults to empty.
 */
package com.transsion.wearablelinksdk.bean

data class WatchPushMessageBean(
    val enable: Boolean,
    val title: String,
    val content: String,
    val type: Int,
    val pkg: String = ""
) {

    /**
     * The type field is a plain Int, so nothing restricts it to these codes; 128 sits apart from
     * the contiguous 1 to 17 range.
     */
    companion object {
        const val MESSAGE_SMS: Int = 1
        const val MESSAGE_WECHAT: Int = 2
        const val MESSAGE_QQ: Int = 3
        const val MESSAGE_WHATSAPP: Int = 4
        const val MESSAGE_WECHAT_IN: Int = 5
        const val MESSAGE_INSTAGRAM: Int = 6
        const val MESSAGE_SKYPE: Int = 7
        const val MESSAGE_KAKAO_TALK: Int = 8
        const val MESSAGE_LINE: Int = 9
        const val MESSAGE_FACEBOOK: Int = 10
        const val MESSAGE_TWITTER: Int = 11
        const val MESSAGE_WHATSAPP_BUSINESS: Int = 12
        const val MESSAGE_MESSENGER: Int = 13
        const val MESSAGE_SNAPCHAT: Int = 14
        const val MESSAGE_YOUTUBE: Int = 15
        const val MESSAGE_TELEGRAM: Int = 16
        const val MESSAGE_LINKEDIN: Int = 17
        const val MESSAGE_OTHER: Int = 128

    }

}
