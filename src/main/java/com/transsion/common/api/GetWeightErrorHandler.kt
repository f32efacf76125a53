/*
 * Handles a failed weight request by logging the message and resetting both references the caller
 * shares.
 */
package com.transsion.common.api

import com.transsion.common.bean.WeightItem
import com.transsion.common.utils.LogUtil
import kotlin.jvm.internal.Ref

class GetWeightErrorHandler(
    val weightItemList: Ref.ObjectRef<MutableList<WeightItem>?>,
    val loop: Ref.BooleanRef
) :
    (String) -> Unit {

    override fun invoke(p1: String) {
        LogUtil.logError("request fail:$p1")
        // With the list now null, later addAll calls through ?. do nothing.
        weightItemList.element = null
        loop.element = false
    }
}
