/*
 * Logs the reply to the menstrual-data upload call over a Flutter method channel. Errors go to the
 * error log, while success (with its result) and not-implemented go to debug.
 */
package com.transsion.module.device.flutter

import com.transsion.common.utils.LogUtil
import io.flutter.plugin.common.MethodChannel

class MenstrualUploadCallback : MethodChannel.Result {
    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
        LogUtil.logError("upload_menstrual_data error errorCode:$errorCode errorMessage:$errorMessage errorDetails:$errorDetails")

    }

    override fun notImplemented() {
        LogUtil.logDebug("notImplemented")
    }

    override fun success(result: Any?) {
        LogUtil.logDebug("upload_menstrual_data success $result")
    }
}
