/*
 * Completes a CompletableEmitter once a BOND_STATE_CHANGED broadcast reports that one specific
 * device has no bond. Broadcasts with other actions, or for other devices, are ignored.
 */
package app.device

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import io.reactivex.rxjava3.core.CompletableEmitter

class BondStateReceiver(
        private val device: BluetoothDevice,
        private val emitter: CompletableEmitter) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null) {
            return
        }
        val action = intent.action
        if (BluetoothDevice.ACTION_BOND_STATE_CHANGED != action) {
            return
        }
        val receivedDevice = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
        // Devices are compared with equals, so a different BluetoothDevice instance for the same
        // address still matches. A missing device extra never matches.
        if (receivedDevice != device) {
            return
        }
        // If the extra is missing, the state defaults to BOND_NONE, which also completes the
        // emitter.
        val state = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE)
        if (state == BluetoothDevice.BOND_NONE) {
            emitter.onComplete()
        }
    }
}
