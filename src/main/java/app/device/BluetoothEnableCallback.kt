package app.device

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import logging.AppLog

/** Logs the bond and pairing broadcasts that BluetoothDeviceManager registers it for, under [tag]. */
open class BluetoothEnableCallback(private val tag: String = "Fc#AudioDevice") : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        val device = intent?.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
        AppLog.tag(tag)
        AppLog.d("%s device:%s bondState:%d", intent?.action, device?.address,
            intent?.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR))
    }
}
