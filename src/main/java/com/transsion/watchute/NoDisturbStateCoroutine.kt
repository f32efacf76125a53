/*
 * Forwards each do-not-disturb flow value to the watch until cancelled, and returns at once
 * without a manager.
 */
package com.transsion.watchute

import kotlinx.coroutines.flow.collect

internal suspend fun collectNoDisturbState() {
    val manager = WatchUteConnection.deviceManagerSpi() ?: return
    manager.getNoDistrubStateFlow().collect { it ->
        onNoDisturbChanged(it)
    }
}
