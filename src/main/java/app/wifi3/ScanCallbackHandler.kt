/*
 * Receives BLE scan callbacks and passes each single scan result to the BleDeviceScanner it was
 * built with, which does the actual handling.
 */
package app.wifi3

import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import app.bluetooth.scan2.BleDeviceScanner

class ScanCallbackHandler(
    val scanner: BleDeviceScanner
) : ScanCallback() {
    /**
     * 扫描结果的回调触发后，回调到此方法
     */
    override fun onScanResult(
        callbackType: Int,
        result: ScanResult
    ) {
        // The base call runs first, then the result goes to the scanner's handler.
        super.onScanResult(callbackType, result)
        scanner.handleScanResult(result)
    }

    /**
     * 批量扫描结果（当设置了batchReportDelayMillis）
     */
    override fun onBatchScanResults(results: MutableList<ScanResult>?) {
        super.onBatchScanResults(results)
        if (results != null) {
            for (result in results) {
            }
        }
    }

    override fun onScanFailed(errorCode: Int) {
        super.onScanFailed(errorCode)
        "onScanFailed errorCode:" + errorCode
    }
}
