/*
 * Invoking the action publishes its plan entity on WholePlanManager.sportStateFlow for that flow's
 * collectors to handle.
 */
package com.transsion.module.health.global

import com.transsion.common.db.entity.WholePlanEntity
import kotlinx.coroutines.CoroutineScope

class CheckExerciseDayRecordWeightAction(private val entity: WholePlanEntity) {
    suspend operator fun invoke(scope: CoroutineScope) {
        WholePlanManager.sportStateFlow.emit(entity)
    }
}
