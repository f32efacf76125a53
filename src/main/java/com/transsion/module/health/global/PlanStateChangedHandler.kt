/*
 * Rebuilds the exercise alarm after the whole plan changes. The old alarm is always cleared first,
 * and a new one is set unless the plan was deleted or finished.
 */
package com.transsion.module.health.global

import com.transsion.common.db.entity.WholePlanEntity
import com.transsion.common.health.PlanModifyState
import com.transsion.common.utils.LogUtil

internal suspend fun handlePlanStateChanged(pair: Pair<WholePlanEntity?, PlanModifyState>) {
    val plan = pair.first
    val state = pair.second
    LogUtil.logDebug("WholePlanManager, wholePlan: $plan, state: $state")
    // update alarm
    WholePlanManager.clearExerciseAlarm()
    if (pair.second != PlanModifyState.DELETE && pair.second != PlanModifyState.FINISH) {
        WholePlanManager.setAlarm()
    }
}
