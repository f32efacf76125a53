/*
 * Logs an error and clears loop, so any loop that checks it stops.
 */
package com.transsion.common.api

import com.transsion.common.utils.LogUtil
import kotlin.jvm.internal.Ref

suspend fun onTotalMonthRunDataEmpty(
    loop: Ref.BooleanRef
) {
    LogUtil.logError("request onDataEmpty")
    loop.element = false
}
