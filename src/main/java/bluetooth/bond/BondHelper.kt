package bluetooth.bond

import android.bluetooth.BluetoothDevice

/** Classic bond state of a watch and its removal (a hidden platform call, reached by reflection). */
object BondHelper {
    @JvmStatic
    fun isBonded(device: BluetoothDevice): Boolean = device.bondState == BluetoothDevice.BOND_BONDED

    @JvmStatic
    fun removeBond(device: BluetoothDevice?): Boolean {
        if (device == null) return false
        return try {
            device.javaClass.getMethod("removeBond").invoke(device) as? Boolean ?: false
        } catch (e: Exception) {
            false
        }
    }
}
