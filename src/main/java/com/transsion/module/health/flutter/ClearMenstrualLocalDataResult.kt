package com.transsion.module.health.flutter

import com.transsion.common.utils.LogUtil
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Bridges a Flutter reply to a suspended caller. It resumes only when the reply is a Boolean;
 * other values, errors and notImplemented are only logged.
 */
class ClearMenstrualLocalDataResult(
    private val continuation: CancellableContinuation<Boolean>
) : MethodChannel.Result {
    override fun success(result: Any?) {
        LogUtil.logDebug("clearMenstrualLocalData success $result")
        if (result is Boolean) {
            continuation.resume(result)
        }
    }

    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
        LogUtil.logError("clearMenstrualLocalData error errorCode:$errorCode errorMessage:$errorMessage errorDetails:$errorDetails")
    }

    override fun notImplemented() {
        LogUtil.logDebug("notImplemented")
    }
}
