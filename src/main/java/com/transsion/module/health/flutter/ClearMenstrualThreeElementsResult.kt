package com.transsion.module.health.flutter

import com.transsion.common.utils.LogUtil
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Resumes the waiting coroutine with a Boolean reply; any other success value, an error or
 * notImplemented is logged and resumes it with false.
 */
class ClearMenstrualThreeElementsResult(
    private val continuation: CancellableContinuation<Boolean>
) : MethodChannel.Result {
    override fun success(result: Any?) {
        LogUtil.logDebug("clear_menstrual_three_elements success $result")
        if (result is Boolean) {
            continuation.resume(result)
        } else {
            continuation.resume(false)
        }
    }

    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
        LogUtil.logError("clear_menstrual_three_elements error errorCode:$errorCode errorMessage:$errorMessage errorDetails:$errorDetails")
        continuation.resume(false)
    }

    override fun notImplemented() {
        LogUtil.logDebug("notImplemented")
        continuation.resume(false)
    }
}
