/*
 * Handles BLE scan results. Every result is logged and stored on the activity. When the scanned
 * device has one fixed address, the callback also shows the result and builds a DeviceWifiWithBle
 * for that address with the activity's MTU settings. It then hands that device to the activity's
 * p2pManager and calls start(). Instances are used as (ScanResult, DeviceInfo) -> Unit functions.
 */
package com.obrevo.protocol.ui

import android.bluetooth.le.ScanResult
import android.util.Log
import android.widget.TextView

import androidx.sqlite.db.framework.CommonConstant

import com.obrevo.protocol.ble.spec.DeviceWifiWithBle
import com.obrevo.protocol.utils.DeviceInfo

class BleScanCallback(
    private val activity: ObrevoMainActivity, private val view: TextView
) : (ScanResult, DeviceInfo) -> Unit {
    fun onScanResult(bleScanResult: ScanResult, deviceInfo: DeviceInfo) {
        val mes = "bleScanResult: ${bleScanResult}  deviceInfo: ${deviceInfo}"
        // Logging here and in the sibling callbacks happens only when CommonConstant.logLevel is 3
        // or above.
        if (CommonConstant.logLevel >= 3) {
            Log.i("obrevoBLE", mes)
        }
        with(activity) {
            this.bleScanResult = bleScanResult
            this.deviceInfo = deviceInfo
        }
        val nameMes = "bleScanResult.device.name: ${bleScanResult.device.name}  deviceInfo: ${deviceInfo}"
        if (CommonConstant.logLevel >= 3) {
            Log.i("obrevoBLE", nameMes)
        }
        // Any other address only updates the stored result; p2pManager is started for the fixed
        // address alone.
        if (bleScanResult.device.address == "00:00:46:00:00:01") {
            activity.runOnUiThread { updateScanText(view, bleScanResult, deviceInfo) }
            val deviceMacAddress = bleScanResult.device.address
            // Each matching scan result builds a new DeviceWifiWithBle that replaces the previous
            // one, so repeated results for the same address call start() again with a fresh device
            // object.
            activity.wifiBleDevice = DeviceWifiWithBle(activity.applicationContext,deviceMacAddress)
            activity.wifiBleDevice?.let {
                if (CommonConstant.logLevel >= 3) {
                    Log.i("obrevoBLE", "设置mtu")
                }
                // The MTU settings are applied before the device is handed to p2pManager below.
                it.mtuEnabled = true
                it.mtu = activity.mtuSize
            }

            // p2pManager must already be set when this runs; the !! throws otherwise.
            activity.p2pManager!!.device = activity.wifiBleDevice!!
            activity.p2pManager!!.start()
        }
        // The activity fields are written again after the branch with the same values, in reverse
        // order.
        with(activity) {
            this.deviceInfo = deviceInfo
            this.bleScanResult = bleScanResult
        }

    }

    companion object {
        fun updateScanText(
            view: TextView, bleScanResult: ScanResult, deviceInfo: DeviceInfo
        ) {
            view.text = ("扫描到了目标tv/phone：" + "bleScanResult: " + bleScanResult + "  deviceInfo: " + deviceInfo)
        }
    }

    override fun invoke(p0: ScanResult, p1: DeviceInfo) {
        onScanResult(p0, p1)
    }
}
