/*
 * Logs a failed personal-plan request with its error text appended.
 */
package com.transsion.common.api

import com.transsion.common.utils.LogUtil

//获取个人计划
fun getPlanErrorLog(it: String) {
    LogUtil.logError("getHealthBanner request error $it")
}
