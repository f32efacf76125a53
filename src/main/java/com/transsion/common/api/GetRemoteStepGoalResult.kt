/*
 * Copies the items of a returned step-goal page into the shared result holder, then logs whatever
 * the holder contains.
 */
package com.transsion.common.api

import com.transsion.common.bean.DailyItem
import com.transsion.common.bean.PageBean
import com.transsion.common.utils.LogUtil
import kotlin.jvm.internal.Ref

internal fun onRemoteStepGoalResult(
    bean: PageBean<DailyItem>?,
    result: Ref.ObjectRef<List<DailyItem>?>,
) {
    // A null bean or list leaves the holder's earlier value in place.
    bean?.list?.let {
        result.element = it
    }
    LogUtil.logInfo("getRemoteStepGoal() result: ${result.element}")
}
