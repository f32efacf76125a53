/*
 * When the watch reports its language, stores the reported array as watchFaceIds. It then maps the
 * stored language string through languageToCmd and sends the result as a byte. The first argument
 * is only logged.
 */
package com.transsion.devices.watchcrp

import com.caltenex.ble.conn.callback.CRPDeviceLanguageCallback
import com.transsion.common.utils.LogUtil

class DeviceLanguageCallback(
    val connection: CrpWatchConnection,
    val languageToCmd: (String) -> Int,
    val language: String
) : CRPDeviceLanguageCallback {
    override fun onDeviceLanguage(p0: Int, p1: IntArray) {
        connection.watchFaceIds = p1
        // The int from languageToCmd is narrowed by toByte, so only its low eight bits reach the
        // watch.
        val b = languageToCmd(language).toByte()
        LogUtil.logInfo(
            "queryDeviceLanguage  " + p0 + "," + p1.size + " set Language " + b
        )
        connection.bleConnection?.sendDeviceLanguage(b)
    }
}
