/*
 * Two logging helpers: a logs the message with the value appended through DfuUtils.logDebug, and b
 * appends value to builder.
 */
package com.tencent.qgame.animplayer

import com.caltenex.dfu.DfuUtils

object i_2 {
    @JvmStatic
    fun a(message: String, value: Int) {
        DfuUtils.logDebug(StringBuilder(message).append(value).toString())
    }

    @JvmStatic
    fun b(builder: StringBuilder, value: Int, name: String) {
        builder.append(value)
    }
}
