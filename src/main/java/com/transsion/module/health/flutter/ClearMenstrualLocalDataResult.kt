package com.transsion.module.health.flutter

import com.transsion.common.utils.LogUtil
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Bridges a Flutter reply to a suspended caller. It resumes with the reply when it is a Boolean;
 * other values, errors and notImplemented are logged and resume with false.
 */
class ClearMenstrualLocalDataResult(
    private val continuation: CancellableContinuation<Boolean>
) : MethodChannel.Result {
    override fun success(result: Any?) {
        LogUtil.logDebug("clearMenstrualLocalData success $result")
        if (result is Boolean) {
            continuation.resume(result)
        } else {
            continuation.resume(false)
        }
    }

    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
        LogUtil.logError("clearMenstrualLocalData error errorCode:$errorCode errorMessage:$errorMessage errorDetails:$errorDetails")
        continuation.resume(false)
    }

    override fun notImplemented() {
        LogUtil.logDebug("notImplemented")
        continuation.resume(false)
    }
}
