/*
 * Immutable call event whose action takes a CALL_ constant; enable, name and phoneNum have
 * defaults.
 */
package com.transsion.wearablelinksdk.bean

data class WatchCallInfoBean(val enable: Boolean = true, val action: Int, val contactInfo: String, val name: String ="", val phoneNum: String = ""){
    companion object{
        const val CALL_DEFAULT = 0
        const val CALL_START = 1
        const val CALL_END = 2
        const val CALL_REJECT = 3
    }
}
