/*
 * Serves as a fire-and-forget Result for a method-channel call: each outcome is only logged, and
 * nothing is returned or resumed, so the caller never waits on the reply.
 */
package com.transsion.module.health.flutter

import com.transsion.common.utils.LogUtil
import io.flutter.plugin.common.MethodChannel

internal class WatchDisconnectCallback : MethodChannel.Result {
    override fun success(result: Any?) {
        LogUtil.logDebug("receive_watch_disconnect success $result")
    }

    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
        LogUtil.logError("receive_watch_disconnect error errorCode:$errorCode errorMessage:$errorMessage errorDetails:$errorDetails")
    }

    override fun notImplemented() {
        LogUtil.logDebug("notImplemented")
    }
}
