/*
 * Adapts a Flutter channel reply into an Int for a coroutine suspended on the menstrual card
 * status. The continuation is resumed only when success receives an Int; other success values,
 * error and notImplemented just log.
 */
package com.transsion.module.health.flutter

import com.transsion.common.utils.LogUtil
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class MenstrualCardStatusResult(
    private val continuation: CancellableContinuation<Int>
) : MethodChannel.Result {

    override fun success(result: Any?) {
        LogUtil.logDebug("get_menstrual_card_status success $result")
        if (result is Int) {
            continuation.resume(result)
        }
    }

    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
        LogUtil.logError("get_menstrual_card_status error errorCode:$errorCode errorMessage:$errorMessage errorDetails:$errorDetails")
    }

    override fun notImplemented() {
        LogUtil.logDebug("notImplemented")
    }
}
