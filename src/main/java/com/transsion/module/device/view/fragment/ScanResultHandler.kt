package com.transsion.module.device.view.fragment

import com.transsion.spi.devicemanager.device.HealthDeviceClient
import kotlinx.coroutines.flow.FlowCollector

/**
 * Lists each scanned client in the scan dialog.
 */
class ScanResultHandler(private val fragment: DeviceScanDialogFragment) : FlowCollector<HealthDeviceClient> {
    override suspend fun emit(value: HealthDeviceClient) {
        fragment.handleScanClient(value)
    }
}
