/*
 * Logs a feedback request failure as an error, returning and storing nothing.
 */
package com.transsion.common.api

import com.transsion.common.utils.LogUtil

fun logFeedbackFailure(message: String) {
    LogUtil.logError("request fail:$message")
}
