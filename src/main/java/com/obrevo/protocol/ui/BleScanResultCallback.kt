/*
 * Handles a BLE scan hit. It stores the scan result and device info on ObrevoMainActivity, then
 * builds a DeviceWifiWithBle for the scanned device's Bluetooth address with MTU negotiation
 * turned on. It hands that object to the activity's P2P manager and starts a connection. Each call
 * replaces the activity's previous device object with a new one.
 */
package com.obrevo.protocol.ui

import android.bluetooth.le.ScanResult
import android.util.Log
import androidx.sqlite.db.framework.CommonConstant
import com.obrevo.protocol.ble.spec.DeviceWifiWithBle
import com.obrevo.protocol.utils.DeviceInfo

class BleScanResultCallback(
    private val activity1: ObrevoMainActivity
) : (ScanResult, DeviceInfo) -> Unit{
    override fun invoke(bleScanResult: ScanResult, deviceInfo: DeviceInfo) {
        val message = "bleScanResult: $bleScanResult  deviceInfo: $deviceInfo"
        if (CommonConstant.logLevel >= 3) {
            Log.i("obrevoBLE", message)
        }
        activity1.setScanResult(bleScanResult)
        activity1.setDeviceInfo(deviceInfo)

        val nameMessage = "bleScanResult.device.name: ${bleScanResult.device.name}  deviceInfo: $deviceInfo"
        if (CommonConstant.logLevel >= 3) {
            Log.i("obrevoBLE", nameMessage)
        }
        val btMacAddress = bleScanResult.device.address
        val context = activity1.applicationContext
        activity1.setDeviceWifiWithBle(DeviceWifiWithBle(context, btMacAddress))
        activity1.getDeviceWifiWithBle()?.let {
            if (CommonConstant.logLevel >= 3) {
                Log.i("obrevoBLE", "设置mtu")
            }
            it.requestMtu = true
            // The MTU size is read from the activity when the scan result arrives, so whatever the
            // activity holds at that moment is used.
            it.mtuSize = activity1.getMtuSize()
        }
        // The device is registered before connect is called. Both !! calls throw
        // NullPointerException if getP2pManager or getDeviceWifiWithBle returns null.
        activity1.getP2pManager()!!.setWifiBleDevice(activity1.getDeviceWifiWithBle()!!)
        activity1.getP2pManager()!!.connect()
    }
}
