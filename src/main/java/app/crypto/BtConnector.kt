package app.crypto

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice

/**
 * Starts the phone's side of the watch's classic (call) Bluetooth link: pairing with the device
 * that the watch names.
 */
class BtConnector private constructor() {
    object Holder {
        @JvmField
        val INSTANCE = BtConnector()
    }

    /** Pairs with the device unless it is already bonded; a null device is ignored. */
    @SuppressLint("MissingPermission")
    fun connect(device: BluetoothDevice?): Boolean {
        if (device == null) return false
        if (device.bondState == BluetoothDevice.BOND_BONDED) return true
        return device.createBond()
    }
}
