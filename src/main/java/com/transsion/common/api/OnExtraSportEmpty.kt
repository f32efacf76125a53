/*
 * Ends the caller's paging loop and logs an error when a page comes back empty.
 */
package com.transsion.common.api

import com.transsion.common.utils.LogUtil
import kotlin.jvm.internal.Ref

fun onExtraSportEmpty(loop: Ref.BooleanRef) {
    loop.element = false
    LogUtil.logError("request onDataEmpty")
}
