package app.device

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.completable.CompletableDefer

/**
 * Takes the last profile state of a bonded audio device: connected completes; otherwise the stale bond is
 * removed and the device bonded again.
 */
class ProfileStateMapper(
    private val device: BluetoothDevice,
    private val owner: BondProfileHelper
) : Function<Int, CompletableSource> {

    override fun apply(state: Int): CompletableSource {
        if (state == BluetoothProfile.STATE_CONNECTED) {
            return Completable.complete()
        }
        return CompletableDefer(RemoveBondCallable(device, owner)).andThen(owner.bondDelayed(device))
    }
}
