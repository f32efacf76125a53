/*
 * Listens for Bluetooth adapter state broadcasts and calls stopScan(1) on the given
 * BleDeviceScanner when the new state is 10.
 */
package app.wifi3

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.bluetooth.scan2.BleDeviceScanner

class BluetoothStateReceiver(
    val scanner: BleDeviceScanner
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // A null action compares unequal here instead of throwing, because Kotlin's equals on a
        // nullable String handles null. A missing state extra becomes Int.MIN_VALUE, which never
        // matches 10.
        if (intent.getAction().equals("android.bluetooth.adapter.action.STATE_CHANGED")) {
            val oldState = intent.getIntExtra(
                "android.bluetooth.adapter.extra.PREVIOUS_STATE",
                Int.MIN_VALUE
            )
            val newState = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Int.MIN_VALUE)
            "BT state change " + oldState + " -> " + newState
            // 10: 蓝牙已关闭
            if (newState == 10) {
                scanner.stopScan(1)
            }
        }
    }
}
