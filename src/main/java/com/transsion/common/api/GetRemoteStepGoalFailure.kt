/*
 * Builds the failure callback for the step-goal request, which logs the error.
 */
package com.transsion.common.api

import com.transsion.common.bean.DailyItem
import com.transsion.common.utils.LogUtil
import kotlin.jvm.internal.Ref

internal fun remoteStepGoalFailure(result: Ref.ObjectRef<List<DailyItem>?>):(error: String) -> Unit = { error ->
    LogUtil.logError("getRemoteStepGoal() request fail:$error")
    result.element = ArrayList()
}
