package com.transsion.devices.watchvp

import com.transsion.common.utils.LogUtil as CommonLog

/** The watch links' log lines, handed on to the app's log. */
object LogUtil {
    fun log(message: String) = CommonLog.logDebug(message)
    fun info(message: String) = CommonLog.logInfo(message)
    fun warn(message: String) = CommonLog.logWarn(message)
}
