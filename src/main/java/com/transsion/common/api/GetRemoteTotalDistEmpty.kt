/*
 * Logs an error when the total-distance request returns no data.
 */
package com.transsion.common.api

import com.transsion.common.utils.LogUtil

internal fun onRemoteTotalDistEmpty() {
    LogUtil.logError("request onDataEmpty")
}
