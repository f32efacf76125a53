/*
 * Carries a call event with an action code, content text, an open flag, and a caller name and
 * number that default to empty.
 */
package com.transsion.spi.devicemanager.bean

data class DeviceCallEntity(
    val action: Int,
    val content: String,
    var isOppen:Boolean = false,
    val name:String = "",
    val phoneNum:String = ""
) {
    companion object {
        /**
         * 来电提醒开始
         */
        const val CALL_START = 1

        /**
         * 来电提醒结束
         */
        const val CALL_END = 2

        /**
         * 去除来电提醒操作
         */
        const val CALL_REMIND_CLOSE = 3
    }
}
