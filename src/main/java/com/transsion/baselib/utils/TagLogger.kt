/*
 * Sends messages to android.util.Log under one fixed tag; debug and log both write at debug level,
 * info at info level.
 */
package com.transsion.baselib.utils

import android.util.Log

open class TagLogger(@JvmField val tag: String) {

    fun debug(mes: String) {
        Log.d(tag, mes)
    }

    fun info(mes: String) {
        Log.i(tag, mes)
    }

    fun log(mes: String) {
        Log.d(tag, mes)
    }
}
