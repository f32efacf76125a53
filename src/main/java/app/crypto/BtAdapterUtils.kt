package app.crypto

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice

/**
 * The phone's Bluetooth adapter as the watch handlers use it.
 */
object BtAdapterUtils {
    /** The device of that address; null when the phone has no adapter or the address is not valid. */
    @JvmStatic
    fun getRemoteDevice(mac: String?): BluetoothDevice? {
        val adapter = BluetoothAdapter.getDefaultAdapter() ?: return null
        return if (BluetoothAdapter.checkBluetoothAddress(mac)) adapter.getRemoteDevice(mac) else null
    }
}
