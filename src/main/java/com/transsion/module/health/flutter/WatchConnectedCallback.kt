/*
 * Turns a Flutter method-channel reply into the result of a suspended coroutine. A caller suspends
 * on a CancellableContinuation<Boolean> and passes this object as the Result of a channel call.
 * Whichever of the three callbacks Flutter invokes logs the outcome and resumes that caller once
 * with a Boolean.
 */
package com.transsion.module.health.flutter

import com.transsion.common.utils.LogUtil
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class WatchConnectedCallback(private val continuation: CancellableContinuation<Boolean>) : MethodChannel.Result {
    override fun success(result: Any?) {
        LogUtil.logDebug("watch_connected success $result")
        // A non-null Boolean resumes the continuation with its value; other results, errors and
        // notImplemented resume it with false.
        if (result is Boolean) {
            continuation.resume(result)
        } else {
            continuation.resume(false)
        }
    }

    /**
     * A channel error is logged and turned into false, so the waiting caller never receives an
     * exception.
     */
    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
        LogUtil.logError("watch_connected error errorCode:$errorCode errorMessage:$errorMessage errorDetails:$errorDetails")
        continuation.resume(false)
    }

    override fun notImplemented() {
        LogUtil.logDebug("notImplemented")
        continuation.resume(false)
    }
}
