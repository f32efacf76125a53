/*
 * Handles an empty walking-page response by logging it and ending the paging loop.
 */
package com.transsion.common.api

import com.transsion.common.utils.LogUtil
import kotlin.jvm.internal.Ref

internal suspend fun onTotalMonthWalkingEmpty(loop: Ref.BooleanRef) {
    LogUtil.logError("request onDataEmpty")
    loop.element = false
}
