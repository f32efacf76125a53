/*
 * Builds, for each subscription, the Completable that ensures a bond with the device. It completes
 * at once when the connect permission is missing, or when the device is already bonded and no
 * profile wait is wanted. An unbonded device defers to owner.bondDelayed. A bonded device with
 * waitForProfile watches profile connection states through ProfileConnectionSource and hands the
 * last one seen to ProfileStateMapper.
 */
package app.device

import android.bluetooth.BluetoothDevice
import android.content.pm.PackageManager
import android.os.Build
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate
import io.reactivex.rxjava3.internal.operators.observable.ObservableTakeUntil
import io.reactivex.rxjava3.internal.operators.observable.ObservableLastSingle
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable
import java.util.Objects
import java.util.concurrent.TimeUnit
import timber.log.Timber

class CreateBondCallable(
    private val owner: BondProfileHelper,
    private val device: BluetoothDevice,
    private val waitForProfile: Boolean
) : io.reactivex.rxjava3.functions.Supplier<io.reactivex.rxjava3.core.Completable> {

    override fun get(): io.reactivex.rxjava3.core.Completable {
        // The runtime BLUETOOTH_CONNECT permission exists only from API 31, so older versions
        // count as granted.
        val permissionGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            androidx.core.content.ContextCompat.checkSelfPermission(owner.context, "android.permission.BLUETOOTH_CONNECT") == PackageManager.PERMISSION_GRANTED
        } else {
            true
        }
        val result: io.reactivex.rxjava3.core.Completable
        if (!permissionGranted) {
            val log = Timber.Forest
            log.tag(owner.logTag)
            log.d("createBond(%s) skip:no permission", device.address)
            result = CompletableEmpty.INSTANCE
        } else if (device.bondState == BluetoothDevice.BOND_BONDED) {
            if (waitForProfile) {
                // Already bonded: follow the profile connection state for at most 5 seconds
                val source = ProfileConnectionSource(device, owner)
                val create = ObservableCreate(source)
                val timer = io.reactivex.rxjava3.core.Observable.timer(5L, TimeUnit.SECONDS)
                // The source completes by itself on STATE_CONNECTED; otherwise the timer cuts it
                // off. For example, states 0 then 1 with no connection within 5 s give a last
                // state of 1, while 0 then 2 ends early with 2.
                val until = ObservableTakeUntil(create, timer)
                // 0 equals BluetoothProfile.STATE_DISCONNECTED and is the default item given to
                // ObservableLastSingle.
                val defaultItem = 0
                Objects.requireNonNull(defaultItem, "defaultItem is null")
                val lastState = ObservableLastSingle(until, defaultItem)
                result = SingleFlatMapCompletable(lastState, ProfileStateMapper(device, owner))
            } else {
                result = CompletableEmpty.INSTANCE
            }
        } else {
            // Covers both BOND_NONE and BOND_BONDING.
            result = owner.bondDelayed(device)
        }
        return result
    }
}
