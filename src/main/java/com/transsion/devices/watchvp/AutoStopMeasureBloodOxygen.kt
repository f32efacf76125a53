/*
 * Waits the connection's timeout, then cancels any running blood-oxygen job, launches the stop
 * command in the given scope and resets the blood-oxygen flow.
 */
package com.transsion.devices.watchvp

import com.transsion.common.utils.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun autoStopMeasureBloodOxygen(scope:CoroutineScope) {
    delay(WatchVpConnection.timeoutMillis)
    LogUtil.logInfo("auto stopMeasureBloodOxygen")
    val connection = WatchVpConnection
    WatchVpConnection.bloodOxygenJob?.cancel()
    // The stop runs in its own coroutine, so the flow reset below does not wait for it.
    scope.launch {
        stopMeasureBloodOxygen(connection)
    }
    connection.resetBloodOxyFlow()
}
