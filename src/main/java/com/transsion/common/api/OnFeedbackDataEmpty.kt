/*
 * Logs an empty-data error for the feedback request and does nothing else.
 */
package com.transsion.common.api

import com.transsion.common.utils.LogUtil

suspend fun onFeedbackDataEmpty() {
    LogUtil.logError("request onDataEmpty")
}
