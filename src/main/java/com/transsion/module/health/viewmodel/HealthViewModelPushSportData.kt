/*
 * Sends a three-circle snapshot through KolunDataChanelUtil with the tag "HealthViewModel", then
 * runs the local goal check once the push returns.
 */
package com.transsion.module.health.viewmodel

import com.transsion.common.db.entity.ThreeCircleEntity
import com.transsion.common.step.LocalGoalDetector
import com.transsion.common.utils.KolunDataChanelUtil

private suspend fun pushSportDataAndCheckGoals(threeCircleEntity: ThreeCircleEntity) {
    KolunDataChanelUtil.pushSportData(threeCircleEntity, "HealthViewModel")
    LocalGoalDetector.checkGoals()
}
