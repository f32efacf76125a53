/*
 * Declares a scan-listener contract: a per-result device match test, an enabled check, and a
 * scan-state callback.
 */
package com.transsion.healthlife.devicemanager

import android.bluetooth.le.ScanResult

import com.transsion.spi.devicemanager.device.ScanctState
import com.obrevo.protocol.utils.DeviceInfo

interface DeviceScanListener {

    fun matchesDevice(scanResult: ScanResult, deviceInfo: DeviceInfo): Boolean

    fun isScanEnabled(): Boolean
    fun onScanStateChanged(state: ScanctState)
}
