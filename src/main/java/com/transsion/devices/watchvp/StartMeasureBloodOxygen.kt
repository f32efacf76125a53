/*
 * Holding the shared mutex, clears pendingList and starts SpO2 detection on the watch, sending
 * readings to an SpO2hMeasureListener bound to the given connection.
 */
package com.transsion.devices.watchvp

import com.evmero.protocol.VPOperateManager
import kotlinx.coroutines.sync.withLock

internal suspend fun startMeasureBloodOxygen(connection: WatchVpConnection) {
    WatchVpConnection.mutex.withLock {
        WatchVpConnection.pendingList.clear()
        VPOperateManager.getInstance().startDetectSPO2H(
            WatchVpConnection.NamedWriteResponse("startMeasureBloodOxygen"), SpO2hMeasureListener(connection)
        )
    }
}
