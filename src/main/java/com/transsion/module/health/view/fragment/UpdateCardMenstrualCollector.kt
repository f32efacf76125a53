/*
 * Reloads menstrual data in the view model each time the device manager's flow emits true. With no
 * device manager, invoke returns at once.
 */
package com.transsion.module.health.view.fragment

import kotlinx.coroutines.flow.collectLatest

class UpdateCardMenstrualCollector(private val fragment: HealthFragment) {
    suspend operator fun invoke() {
        fragment.deviceManager?.getUpdateCardMenstrualDataFlow()?.collectLatest { isSynced ->
            if (isSynced) {
                fragment.viewModel.updateMenstrual()
            }
        }
    }
}
