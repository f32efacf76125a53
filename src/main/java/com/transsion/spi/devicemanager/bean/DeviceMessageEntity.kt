/*
 * Carries one message's content, a numeric type and a package name that defaults to empty; the
 * companion lists type codes for SMS and many messaging apps.
 */
package com.transsion.spi.devicemanager.bean

data class DeviceMessageEntity(
    val content: String,
    val type: Int,
    val pkg: String = ""
) {
    companion object {
        const val MESSAGE_SMS = 0x01
        const val MESSAGE_WECHAT = 0x02
        const val MESSAGE_QQ = 0x03
        const val MESSAGE_WHATSAPP = 0x04
        const val MESSAGE_WECHAT_IN = 0x05
        const val MESSAGE_INSTAGRAM = 0x06
        const val MESSAGE_SKYPE = 0x07
        const val MESSAGE_KAKAO_TALK = 0x08
        const val MESSAGE_LINE = 0x09
        const val MESSAGE_FACEBOOK = 0x0a
        const val MESSAGE_TWITTER = 0x0b
        const val MESSAGE_WHATSAPP_BUSINESS = 0x0c
        const val MESSAGE_MESSENGER = 0x0d
        const val MESSAGE_SNAPCHAT = 0x0e
        const val MESSAGE_YOUTUBE = 0x0f
        const val MESSAGE_TELEGRAM = 0x10
        const val MESSAGE_LINKEDIN = 0x11
        /**
         * MESSAGE_OTHER sits at 0x80, apart from the consecutive codes 0x01 to 0x11.
         */
        const val MESSAGE_OTHER = 0x80
    }
}
