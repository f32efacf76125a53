/*
 * Logs a failed privacy-version request with its error text appended.
 */
package com.transsion.common.api

import com.transsion.common.utils.LogUtil

/**
 * 获取隐私版本号
 */
fun privacyVersionErrorLog(it: String) {
    LogUtil.logError("getPrivacyVersion request error $it")
}
