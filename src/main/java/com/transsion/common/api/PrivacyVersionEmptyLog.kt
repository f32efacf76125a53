/*
 * Logs an error when the privacy-version request returns no data.
 */
package com.transsion.common.api

import com.transsion.common.utils.LogUtil

/**
 * 获取隐私版本号
 */
fun privacyVersionEmptyLog() {
    LogUtil.logError("getPrivacyVersion request onDataEmpty")
}
