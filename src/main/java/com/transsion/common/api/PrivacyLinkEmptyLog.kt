package com.transsion.common.api

/**
 * 获取隐私协议链接
 */
fun privacyLinkEmptyLog() {
}
