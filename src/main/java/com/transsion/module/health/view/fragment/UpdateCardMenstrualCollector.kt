package com.transsion.module.health.view.fragment

import kotlinx.coroutines.flow.collectLatest

class UpdateCardMenstrualCollector(private val fragment: HealthFragment) {
    private suspend fun invoke() {
        // If deviceManager or its flow is null, this returns without collecting.
        fragment.deviceManager?.updateCardMenstrualDataFlow?.collectLatest { isSynced ->
            if (isSynced) {
                fragment.viewModel.updateMenstrual()
            }
        }
    }
}
