/*
 * Logs the Flutter side's reply to the dial-switch notification. Error and not-implemented replies
 * are logged at error level, and success at debug level with the returned result. Nothing is
 * passed back to the caller.
 */
package com.transsion.module.device.flutter

import com.transsion.common.utils.LogUtil
import io.flutter.plugin.common.MethodChannel

 class SwitchDialCallback : MethodChannel.Result {
    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
        LogUtil.logError("DeviceFlutterUtil#notifyFlutterSwitchDial error errorCode:$errorCode errorMessage:$errorMessage errorDetails:$errorDetails")

    }

    override fun notImplemented() {
        LogUtil.logError("DeviceFlutterUtil#notifyFlutterSwitchDial notImplemented")

    }

    override fun success(result: Any?) {
        LogUtil.logDebug("DeviceFlutterUtil#notifyFlutterSwitchDial, result:$result")

    }
}
