/*
 * Handles scan results: each found device is logged and shown in a TextView, and when its address
 * equals one fixed address the activity stops advertising, creates a BleConnection to it, applies
 * the activity's chunk size and starts connecting. The new connection is stored in
 * activity.sessionClient.
 */
package com.obrevo.protocol.ui

import android.bluetooth.BluetoothDevice
import android.util.Log
import android.widget.TextView
import androidx.sqlite.db.framework.CommonConstant
import ble.BleConnection
import callback.TwoArgCallback
import com.obrevo.protocol.utils.DeviceInfo

/**
 * 扫描到了设备的处理
 */
class DeviceFoundHandler(
    val activity: ObrevoMainActivity,
    val view: TextView
) : TwoArgCallback {

    override fun invoke(p1: Any?, p2: Any?) {
        // The device must be non-null, while DeviceInfo may be null and then prints as "null" in
        // the log and the view.
        onDeviceFound(p1 as BluetoothDevice, p2 as DeviceInfo?)
    }

    fun onDeviceFound(bluetoothDevice: BluetoothDevice, deviceInfo: DeviceInfo?) {
        val message = "扫描到了bluetoothDevice: $bluetoothDevice, deviceInfo: $deviceInfo"
        if (CommonConstant.logLevel >= 3) {
            Log.i("obrevoBLE", message)
        }

        activity.runOnUiThread {
            showDeviceFound(view, bluetoothDevice, deviceInfo)
        }

        // 扫描到指定地址的设备时建立连接
        if (bluetoothDevice.address == "00:8F:18:65:E4:39") {
            // Requires bleAdvertise to have been set; the !! throws NullPointerException
            // otherwise.
            activity.bleAdvertise!!.stopAdvertise()

            // This runs for every matching scan result, so a repeated hit builds a new
            // BleConnection and overwrites sessionClient.
            activity.sessionClient =
                BleConnection(
                    activity.applicationContext,
                    bluetoothDevice.address
                )

            activity.sessionClient!!.setChunkSize(activity.chunkSize)

            activity.sessionClient!!.connect()
        }
    }

    companion object {

        fun showDeviceFound(
            textView: TextView,
            bluetoothDevice: BluetoothDevice,
            deviceInfo: DeviceInfo?
        ) {
            textView.text = "扫描到了bluetoothDevice: $bluetoothDevice, deviceInfo: $deviceInfo"
        }
    }
}
