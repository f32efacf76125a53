/*
 * Runs a Bluetooth LE device scan on behalf of a DeviceScanListener and reports its progress as
 * ScanctState values. startScanAndConnect starts the scanner with a fixed filter, passes each
 * result to the listener's matchesDevice, and arms a timeout job that later calls stopScan.
 * stopScan cancels that job, halts the scanner and posts a completion state. Both methods share
 * the job field, so a new start or a manual stop cancels the pending timeout.
 */
package com.transsion.healthlife.devicemanager.scan

import android.app.Application
import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.IntentFilter
import android.content.Context
import app.bluetooth.scan2.BleDeviceScanner
import app.bluetooth.scan2.BytePayload
import com.transsion.common.api.IntLogHelper
import com.transsion.common.utils.LogUtil
import com.transsion.healthlife.devicemanager.DeviceScanListener
import com.transsion.spi.devicemanager.device.ScanctState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import receiver.ActivityResultListener

class ScanProcessor(application: Application, mDeviceManagerScanCallback: DeviceScanListener) {
    private val callback: DeviceScanListener
    private var job: Job? = null
    private val scanner: BleDeviceScanner
    /**
     * Milliseconds before an active scan is stopped automatically; init sets it to 90000, which is
     * 90 seconds.
     */
    private val scanTimeout: Long
    private val scope: CoroutineScope
    fun refreshBluetoothEnable(enabled: Boolean) {
        scope.launch {
            // A true value posts nothing; only a disable reports an empty completed scan.
            if (!enabled) {
                callback.onScanStateChanged(ScanctState.STATE_COMPLETE_DEVICE_EMPTY)
            }
        }
    }

    fun stopScan(
        scanComplete: Boolean
    ) {
        job?.cancel()
        // Scanner failures are swallowed here so that the completion state below is still posted.
        this.runCatching {
            if (this.scanner.bluetoothAdapter != null) {
                this.scanner.stopScan(0)
            }
        }
        this.scope.launch {
            LogUtil.logDebug("stopScan, scanComplete: $scanComplete, isEmpty: ${callback.isScanEnabled()}")
            // A true isScanEnabled maps to COMPLETE_DEVICE_EMPTY and a false one to
            // COMPLETE_DEVICE_FOUND.
            callback.onScanStateChanged(
                if (callback.isScanEnabled()) ScanctState.STATE_COMPLETE_DEVICE_EMPTY
                else ScanctState.STATE_COMPLETE_DEVICE_FOUND
            )
        }
        LogUtil.logWarn("stopScan")
    }

    fun startScanAndConnect() {
        val bytePayload = BytePayload()
        val finalProductSubTypeList = arrayListOf<Byte>()
        finalProductSubTypeList.add(0)
        finalProductSubTypeList.add(1)
        finalProductSubTypeList.add(20)

        bytePayload.bytes = finalProductSubTypeList
        // A minimum level of -200 is also what the log line below reports as finalMinRssi.
        bytePayload.level = -200
        scanner.needAllScanResults = false

        IntLogHelper.logDebug(
            "start ble scan finalNeedAllResult: false,finalMinRssi:-200,finalProductSubTypeList:",
            finalProductSubTypeList.size,
            LogUtil
        )

        runCatching {
            scanner.startScan(bytePayload) { rs, device ->
                scope.launch {
                    // Results with a null rs or device are dropped before matching.
                    if (callback.matchesDevice(rs ?: return@launch, device ?: return@launch)) {
                        callback.onScanStateChanged(ScanctState.STATE_SCANNING_DEVICE_FOUND)
                    }
                }
            }
        }.onFailure {
            LogUtil.logDebug("ScanProcessor#startScanAndConnect error: $it")
            scope.launch { callback.onScanStateChanged(ScanctState.STATE_COMPLETE_DEVICE_EMPTY) }
            // A failed start leaves any earlier timeout job running and skips the INIT and
            // scanning states.
            return
        }

        job?.cancel()
        // These two states go out synchronously on the caller's thread, unlike the ones posted
        // through scope.
        callback.onScanStateChanged(ScanctState.STATE_INIT)
        callback.onScanStateChanged(ScanctState.STATE_SCANNING_DEVICE_EMPTY)
        // stop the scan once the timeout has passed
        job = scope.launch {
            delay(scanTimeout)
            // Reached only if no later start or stop has cancelled this job within the timeout.
            stopScan(true)
        }
    }

    init {
        callback = mDeviceManagerScanCallback
        scanner = BleDeviceScanner(application)
        scanTimeout = 90000L
        val receiver = ActivityResultListener()
        scope = CoroutineScope(Dispatchers.Default)
        val intentFilter = IntentFilter()
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
        intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
        intentFilter.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED)
        intentFilter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST)
        // The receiver is registered once per instance with the exported flag and is not kept in a
        // field.
        application.registerReceiver(receiver, intentFilter, Context.RECEIVER_EXPORTED)
    }
}
