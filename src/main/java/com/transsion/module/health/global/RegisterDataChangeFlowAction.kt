/*
 * Launches two collectors in the given scope and returns without waiting for them. One reacts to
 * today's sport-data changes. The other keeps currentWholePlan in step with planStateFlow.
 */
package com.transsion.module.health.global

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class RegisterDataChangeFlowAction {
    suspend operator fun invoke(scope: CoroutineScope) {
        scope.launch {
            // With collectLatest, a newer sport-data value cancels handling that is still in
            // progress. No collector starts when the SPI or its flow is null.
            WholePlanManager.sportTodayDistSpi?.getTodaySportDataChangeFlow()?.collectLatest {
                WholePlanManager.reminderStateFlow.emit(false)
                handleTodaySportDataChanged(it)
            }
        }
        scope.launch {
            WholePlanManager.planStateFlow.collectLatest { (entity, _) ->
                WholePlanManager.currentWholePlan.set(entity)
                WholePlanManager.registerTimeChangeListener()
            }
        }
    }
}
