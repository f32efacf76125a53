/*
 * Logs each scan state and forwards it to DeviceManager.connectStateFlow.
 */
package com.transsion.healthlife.devicemanager

import com.transsion.common.utils.LogUtil
import com.transsion.spi.devicemanager.device.ScanctState

suspend fun emitScanState(newScanState: ScanctState) {
    LogUtil.logInfo("[onScanStateChange]newScanState=$newScanState")
    // A device-found state is dropped unless the scan callback reports a new device.
    if (newScanState == ScanctState.STATE_SCANNING_DEVICE_FOUND &&
        !DeviceManager.mScanCallback.hasNewDevice()) {
        return
    }
    DeviceManager.connectStateFlow.emit(newScanState)
}
