package app.device

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import logging.AppLog

/** Logs the bond, pairing and ACL broadcasts that BondProfileHelper registers it for, under the helper's tag. */
class BondEventReceiver(private val helper: BondProfileHelper) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        val device = intent?.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
        AppLog.tag(helper.logTag)
        AppLog.d("%s device:%s bondState:%d", intent?.action, device?.address,
            intent?.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR))
    }
}
