/*
 * Each invocation emits true on reminderStateFlow, and also emits true on weightStateFlow only
 * when the action equals Intent.ACTION_DATE_CHANGED.
 */
package com.transsion.module.health.global

import android.content.Intent
import kotlinx.coroutines.CoroutineScope

class OnTimeStateChangedAction(private val action: String) {
    suspend operator fun invoke(scope: CoroutineScope) {
        WholePlanManager.reminderStateFlow.emit(true)
        if (action == Intent.ACTION_DATE_CHANGED) {
            WholePlanManager.weightStateFlow.emit(true)
        }
    }
}
