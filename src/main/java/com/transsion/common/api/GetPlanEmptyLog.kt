/*
 * Logs an error when the personal-plan request returns no data.
 */
package com.transsion.common.api

import com.transsion.common.utils.LogUtil

//获取个人计划
fun getPlanEmptyLog() {
    LogUtil.logError("getHealthBanner request onDataEmpty")
}
