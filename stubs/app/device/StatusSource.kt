// Stands in for the MelriTec SDK's audio-device status read of the command API (in no file): it
// answers the bond state of the watch's audio (classic Bluetooth) device, at the address the
// watch reported and the bond manager saved for the watch on the link; BOND_NONE when the link has
// no watch, nothing is saved or the phone has no Bluetooth adapter.
package app.device

import android.bluetooth.BluetoothDevice
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

class StatusSource(private val manager: BluetoothDeviceManager) : SingleOnSubscribe<Int> {
    override fun subscribe(emitter: SingleEmitter<Int>) {
        val address = manager.connector.device?.address?.let { manager.getSavedAddress(it) }
        val adapter = manager.bluetoothAdapter
        emitter.onSuccess(if (address == null || adapter == null) BluetoothDevice.BOND_NONE else adapter.getRemoteDevice(address).bondState)
    }
}
