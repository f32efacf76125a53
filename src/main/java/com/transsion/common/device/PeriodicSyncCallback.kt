package com.transsion.common.device

/**
 * Invoked by syncTick: onSync on every tick, onHourlySync on every sixth tick.
 */
interface PeriodicSyncCallback {
    suspend fun onSync()

    suspend fun onHourlySync()
}
