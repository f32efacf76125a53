package com.transsion.devices.watchcrp

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Bond-state broadcasts: runs onBondRemoved when a bond is removed.
 */
class BondStateReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1) == BluetoothDevice.BOND_NONE) {
            onBondRemoved?.invoke()
        }
    }

    companion object {
        var onBondRemoved: (() -> Unit)? = null
    }
}
