/*
 * Handles a BLE scan result by storing it and its DeviceInfo on the activity. It then builds a new
 * BleGattClient for the result's device address and stores it as activity.bleClient. Finally it
 * sets that client's mtu from activity.mtuSize and turns on requestMtu.
 */
package com.obrevo.protocol.ui

import android.bluetooth.le.ScanResult
import android.util.Log

import androidx.sqlite.db.framework.CommonConstant

import com.obrevo.protocol.utils.DeviceInfo

import ble.BleGattClient

class BleScanResultListener(private val activity: ObrevoMainActivity) : (ScanResult, DeviceInfo) -> Unit {
    
    override fun invoke(scanResult: ScanResult, deviceInfo: DeviceInfo) {
        if (CommonConstant.logLevel >= 3) {
            val message = "bleScanResult: $scanResult  deviceInfo: $deviceInfo"
            Log.i("obrevoBLE", message)
        }
        
        activity.scanResult = scanResult
        activity.deviceInfo = deviceInfo
        
        // BluetoothDevice.name can be null, and string concatenation then writes "null" into the
        // message.
        val nameMessage = "bleScanResult.device.name: " + scanResult.device.name + "  deviceInfo: " + deviceInfo
        if (CommonConstant.logLevel >= 3) {
            Log.i("obrevoBLE", nameMessage)
        }
        
        // Each call replaces any bleClient already held by the activity with a client for the
        // newest result's address. The client is built from the application context rather than
        // the activity.
        activity.bleClient = BleGattClient(
            activity.applicationContext,
            scanResult.device.address)

        // set the MTU on the new client
        val client = activity.bleClient!!
        val mtu = activity.mtuSize
        if (CommonConstant.logLevel >= 3) {
            Log.i("obrevoBLE", "设置mtu")
        }
        // These two fields are set after construction, on the same client the activity now holds.
        client.requestMtu = true
        client.mtu = mtu
    }
}
