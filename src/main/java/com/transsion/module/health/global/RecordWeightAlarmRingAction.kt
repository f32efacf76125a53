/*
 * Invoking the action publishes its plan entity on WholePlanManager.sportStateFlow when the
 * weight-record alarm rings.
 */
package com.transsion.module.health.global

import com.transsion.common.db.entity.WholePlanEntity
import kotlinx.coroutines.CoroutineScope

class RecordWeightAlarmRingAction(private val entity: WholePlanEntity) {
    suspend operator fun invoke(scope: CoroutineScope) {
        WholePlanManager.sportStateFlow.emit(entity)
    }
}
