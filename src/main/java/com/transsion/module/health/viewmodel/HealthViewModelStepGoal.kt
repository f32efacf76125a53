package com.transsion.module.health.viewmodel

import com.transsion.common.db.entity.ThreeCircleGoalEntity

/**
 * Publishes only the step target from a goal entity, and can run on any thread.
 */
private fun HealthViewModel.publishStepGoal(entity: ThreeCircleGoalEntity) {
    stepGoalLiveData.postValue(entity.stepNumberOfCompliance)
}
