/*
 * Logs an error when a user request returns no data.
 */
package com.transsion.common.api

import com.transsion.common.utils.LogUtil

internal suspend fun logUserEmpty() {
    LogUtil.logError("request onDataEmpty")
}
