/*
 * Callback for a Wi-Fi ScanResult paired with an optional DeviceInfo. It logs each value
 * separately when logLevel is at least 3. Only when a DeviceInfo is present does it replace the
 * TextView text, on the UI thread, with the string forms of both values.
 */
package com.obrevo.protocol.ui

import android.net.wifi.ScanResult
import android.util.Log
import android.widget.TextView

import androidx.sqlite.db.framework.CommonConstant

import com.obrevo.protocol.utils.DeviceInfo

class BleDeviceFoundListener(private val activity: ObrevoMainActivity, private val view: TextView) : (ScanResult, DeviceInfo?) -> Unit {
    
    companion object {
        private fun showDeviceFound(textView: TextView, scanResult: ScanResult, deviceInfo: DeviceInfo?) {
             textView.text = "扫描到了设备, scanResult: " + scanResult + "\ndeviceInfo: " + deviceInfo
        }
    }
    
    override fun invoke(p1: ScanResult, p2: DeviceInfo?) {
        handleDeviceFound(p1, p2)
    }
    
    fun handleDeviceFound(scanResult: ScanResult, deviceInfo: DeviceInfo?) {
        
        if (CommonConstant.logLevel >= 3) {
            val message = "扫描到了设备, scanResult: $scanResult"
            Log.i("obrevoBLE", message)
        }
        
        if (CommonConstant.logLevel >= 3) {
            val message = "deviceInfo: $deviceInfo"
            Log.i("obrevoBLE", message)
        }
        
        // A result whose deviceInfo is null is still logged but leaves the view unchanged, so the
        // display keeps showing the last result that had a DeviceInfo.
        if (deviceInfo != null) {
            activity.runOnUiThread { showDeviceFound(view, scanResult, deviceInfo) }
        }
        
    }
}
