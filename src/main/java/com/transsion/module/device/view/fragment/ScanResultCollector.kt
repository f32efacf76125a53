/*
 * Sends every scan result from the device manager into one ScanResultHandler, which is reused
 * across emissions.
 */
package com.transsion.module.device.view.fragment

import kotlinx.coroutines.flow.collectLatest

class ScanResultCollector(
    private val fragment: DeviceScanDialogFragment
) {
    suspend fun collectScanResults() {
        val handler = ScanResultHandler(fragment)
        fragment.deviceManager.getScanResulFlow().collectLatest {
            handler.emit(it)
        }
    }
}
