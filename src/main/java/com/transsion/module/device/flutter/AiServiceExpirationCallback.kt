/*
 * Turns a Flutter method-channel reply into the result of a suspended coroutine. On success it
 * reads four numeric entries from the returned map, converts them to Long or Int, and resumes the
 * continuation with a new map. The error and not-implemented paths only log, as do replies of the
 * wrong shape.
 */
package com.transsion.module.device.flutter

import com.transsion.common.utils.LogUtil
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class AiServiceExpirationCallback(private val continuation: CancellableContinuation<Map<String, Any>>) :
    MethodChannel.Result {
    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
        LogUtil.logError("get_ai_service_expiration_date error errorCode:$errorCode errorMessage:$errorMessage errorDetails:$errorDetails")
    }

    override fun notImplemented() {
        LogUtil.logDebug("notImplemented")
    }

    override fun success(result: Any?) {
        LogUtil.logDebug("get_ai_service_expiration_date success $result")
        if (result is Map<*, *>) {
            // Values are fetched by key and type-tested one at a time below, so only these four
            // entries matter.
            val map = result as Map<String, Any>
            val expiredTime = map["expire_at"]
            val serviceState = map["service_state"]
            val picExpiredTime = map["picture_expire_at"]
            val picServiceState = map["picture_service_state"]

            LogUtil.logDebug("expire_at type: ${expiredTime?.javaClass}")
            LogUtil.logDebug("service_state type: ${serviceState?.javaClass}")
            LogUtil.logDebug("picture_expire_at type: ${picExpiredTime?.javaClass}")
            LogUtil.logDebug("picture_service_state type: ${picServiceState?.javaClass}")

            // All four must be Number because the channel can send a small Dart int as Int. toLong
            // and toInt unify the types, so an Int 1700000000 for expire_at becomes the Long
            // 1700000000L.
            if (expiredTime is Number && serviceState is Number &&
                picExpiredTime is Number && picServiceState is Number) {
                val resultMap = mapOf<String, Any>(
                    "expire_at" to expiredTime.toLong(),
                    "service_state" to serviceState.toInt(),
                    "picture_expire_at" to picExpiredTime.toLong(),
                    "picture_service_state" to picServiceState.toInt()
                )
                // This is the only resume call, and the map holds exactly the four converted keys.
                continuation.resume(resultMap)
            } else {
                LogUtil.logError("Type mismatch: expireAt is ${expiredTime?.javaClass}, serviceState is ${serviceState?.javaClass}")
            }
        } else {
            LogUtil.logError("Result is not a Map: ${result?.javaClass}")
        }
    }
}
