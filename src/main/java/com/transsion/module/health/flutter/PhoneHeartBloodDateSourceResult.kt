/*
 * Passes an Int reply about the phone heart and blood data source to a suspended coroutine. Only a
 * success whose value is an Int resumes the continuation; any other success value, an error or
 * notImplemented is only logged.
 */
package com.transsion.module.health.flutter

import com.transsion.common.utils.LogUtil
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class PhoneHeartBloodDateSourceResult(
    private val continuation: CancellableContinuation<Int>
) : MethodChannel.Result {

    override fun success(result: Any?) {
        LogUtil.logDebug("get_phone_heart_blood_date_source success $result")
        if (result is Int) {
            continuation.resume(result)
        }
    }

    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
        LogUtil.logError("get_phone_heart_blood_date_source error errorCode:$errorCode errorMessage:$errorMessage errorDetails:$errorDetails")
    }

    override fun notImplemented() {
        LogUtil.logDebug("notImplemented")
    }
}
