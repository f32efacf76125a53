package com.transsion.module.health.viewmodel

/**
 * Reloads data only after a successful sync, and always resets the sync flag to false.
 */
private suspend fun HealthViewModel.onSyncResult(hasSynced: Boolean) {
    if (hasSynced) {
        loadData()
    }
    _isTwbSyncSucceed.postValue(false)
}
