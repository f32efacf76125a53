/*
 * Receives the reply to the device SN call over a Flutter method channel and only logs it. Errors
 * and not-implemented go to the error log, and success goes to debug without the result.
 */
package com.transsion.module.device.flutter

import com.transsion.common.utils.LogUtil
import io.flutter.plugin.common.MethodChannel

class DeviceSnCallback : MethodChannel.Result {
    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
        LogUtil.logError("receiveDeviceSNInfo error errorCode:$errorCode errorMessage:$errorMessage errorDetails:$errorDetails")

    }

    override fun notImplemented() {
        LogUtil.logError("receiveDeviceSNInfo notImplemented")
    }

    override fun success(result: Any?) {
        LogUtil.logDebug("receiveDeviceSNInfo success")
    }
}
