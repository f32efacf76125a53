/*
 * Holding the shared mutex, stops SpO2 detection, with listeners for the saved result and the end
 * of measuring.
 */
package com.transsion.devices.watchvp

import com.evmero.protocol.VPOperateManager
import kotlinx.coroutines.sync.withLock

internal suspend fun stopMeasureBloodOxygen(connection: WatchVpConnection) {
    WatchVpConnection.mutex.withLock {
        VPOperateManager.getInstance().stopDetectSPO2H(
            SpO2hSaveResponseListener(connection), SpO2hEndListener()
        )
    }
}
