/*
 * Emits a device's profile connection states. A registered receiver forwards broadcasts for the
 * owner's profile type, the current state is emitted first, and the stream completes right away if
 * the device is already connected.
 */
package app.device

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.content.IntentFilter

class ProfileConnectionSource(
        private val device: BluetoothDevice,
        private val owner: BondProfileHelper
) : io.reactivex.rxjava3.core.ObservableOnSubscribe<Int> {

    override fun subscribe(emitter: io.reactivex.rxjava3.core.ObservableEmitter<Int>) {
        val receiver = ProfileStateReceiver(device, emitter)
        // Only HEADSET and A2DP are supported. Any other type throws before the receiver is
        // registered, and ObservableCreate delivers that as onError.
        val action = when (owner.profileType) {
            BluetoothProfile.HEADSET -> {
                android.bluetooth.BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED
            }
            BluetoothProfile.A2DP -> {
                android.bluetooth.BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED
            }
            else -> throw IllegalArgumentException()
        }
        val intentFilter = IntentFilter(action)
        owner.context.registerReceiver(receiver, intentFilter)
        emitter.setCancellable(ReceiverCanceller(owner, receiver))
        // A null profile proxy counts as disconnected.
        val state = owner.profile?.getConnectionState(device) ?: BluetoothProfile.STATE_DISCONNECTED
        emitter.onNext(state)
        if (state == BluetoothProfile.STATE_CONNECTED) {
            emitter.onComplete()
        }
    }
}
