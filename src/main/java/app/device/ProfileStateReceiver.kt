/*
 * Forwards profile connection states for a single device, matched by address, to an
 * ObservableEmitter. The stream completes once STATE_CONNECTED arrives.
 */
package app.device

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import io.reactivex.rxjava3.core.ObservableEmitter

class ProfileStateReceiver(
    private val device: BluetoothDevice,
    private val emitter: ObservableEmitter<Int>
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // The receiver checks no action, so any broadcast whose device extra matches is handled. A
        // null intent gives a null address and returns.
        val receivedDevice = intent?.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
        if (receivedDevice?.address != this@ProfileStateReceiver.device.address) {
            return
        }
        // A missing extra becomes 0, which is emitted like any other state.
        val state = intent?.getIntExtra(BluetoothProfile.EXTRA_STATE, 0) ?: 0
        emitter.onNext(state)
        if (state == BluetoothProfile.STATE_CONNECTED) {
            emitter.onComplete()
        }
    }
}
