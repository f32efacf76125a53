/*
 * On a failed page request, logs the message, clears the collected item holder and stops the
 * caller's paging loop.
 */
package com.transsion.common.api

import com.transsion.common.db.entity.ExtraSportEntity
import com.transsion.common.utils.LogUtil
import kotlin.jvm.internal.Ref

fun onExtraSportFailed(it: String, itemList: Ref.ObjectRef<List<ExtraSportEntity>?>, loop: Ref.BooleanRef) {
    LogUtil.logError("request fail:$it")
    itemList.element = null
    loop.element = false
}
