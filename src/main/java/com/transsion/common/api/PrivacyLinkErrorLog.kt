/*
 * Logs privacy-link failures with the error text at info level.
 */
package com.transsion.common.api

import com.transsion.common.utils.LogUtil

/**
 * 获取隐私协议链接
 */
fun privacyLinkErrorLog(it: String) {
    LogUtil.logInfo("getPrivacyLink onFail $it")
}
