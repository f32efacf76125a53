/*
 * Copies each scan-QR-code state value from the manager into isScanStarted, keeping only the
 * latest.
 */
package com.transsion.module.device.view.fragment

import kotlinx.coroutines.flow.collectLatest

internal suspend fun DeviceFragment.scanQrCodeStateCollector() {
    deviceManager.getScanQrCodeStateFlow().collectLatest { value ->
        isScanStarted = value
    }
}
