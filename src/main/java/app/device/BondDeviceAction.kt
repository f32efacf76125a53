/*
 * Starts bonding with a Bluetooth device only when it has no bond, preferring the classic
 * transport, and logs either the result or the state that caused the skip.
 */
package app.device

import android.bluetooth.BluetoothDevice
import timber.log.Timber

class BondDeviceAction(
        private val device: BluetoothDevice,
        private val owner: BondProfileHelper
) : io.reactivex.rxjava3.functions.Action {

    override fun run() {
        val bondState = device.bondState
        val logTag = owner.logTag
        var result: Boolean
        // Devices that are bonding or already bonded are skipped, so repeated runs never start a
        // second bond.
        if (bondState == BluetoothDevice.BOND_NONE) {
            try {
                // Hidden createBond(int transport) overload; the public createBond() is the fallback
                val createBondMethod = BluetoothDevice::class.java
                        .getMethod("createBond", Int::class.javaPrimitiveType)
                result = createBondMethod.invoke(device, BluetoothDevice.TRANSPORT_BREDR) as Boolean
            } catch (e: Exception) {
                Timber.e(e, "createBond %s error", device.address)
                result = device.createBond()
            }
            val log = Timber.Forest
            log.tag(logTag)
            log.i("createBond(%s) result:%b", device.address, result)
        } else {
            val log = Timber.Forest
            log.tag(logTag)
            log.i("createBond(%s) skip:bondState %d", device.address, bondState)
        }
    }
}
