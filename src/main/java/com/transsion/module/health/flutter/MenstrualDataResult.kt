/*
 * Hands a map reply from Flutter to a coroutine suspended for menstrual data. Only a success
 * carrying a MutableMap resumes it, through an unchecked cast to String keys and Any values; other
 * success values, errors and notImplemented are only logged.
 */
package com.transsion.module.health.flutter

import com.transsion.common.utils.LogUtil
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class MenstrualDataResult(
    private val continuation: CancellableContinuation<Map<String, Any>>
) : MethodChannel.Result {

    override fun success(result: Any?) {
        LogUtil.logDebug("get_menstrual_data success $result")
        if (result is MutableMap<*, *>) {
            continuation.resume(result as MutableMap<String, Any>)
        }
    }

    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
        LogUtil.logError("get_menstrual_data error errorCode:$errorCode errorMessage:$errorMessage errorDetails:$errorDetails")
    }

    override fun notImplemented() {
        LogUtil.logDebug("notImplemented")
    }
}
