/*
 * Builds, for each subscription, the Completable that removes a device's bond. Without the connect
 * permission, or when there is no bond, it completes at once. Otherwise it runs CancelBondAction
 * on the computation scheduler, then waits through BondWaitSubscriber for up to 5 seconds, and
 * runs RemoveBondAction when that wait ends in any way.
 */
package app.device

import android.bluetooth.BluetoothDevice
import android.content.pm.PackageManager
import android.os.Build
import app.rx.ErrorFilter
import io.reactivex.rxjava3.internal.operators.completable.CompletableAndThenCompletable
import io.reactivex.rxjava3.internal.operators.completable.CompletableCreate
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction
import io.reactivex.rxjava3.internal.operators.completable.CompletableHide
import java.util.Objects
import java.util.concurrent.TimeUnit
import timber.log.Timber
import io.reactivex.rxjava3.schedulers.Schedulers

class RemoveBondCallable(
        private val device: BluetoothDevice,
        private val owner: BondProfileHelper
) : io.reactivex.rxjava3.functions.Supplier<io.reactivex.rxjava3.core.Completable> {

    override fun get(): io.reactivex.rxjava3.core.Completable {
        val permissionGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            androidx.core.content.ContextCompat.checkSelfPermission(owner.context, "android.permission.BLUETOOTH_CONNECT") == PackageManager.PERMISSION_GRANTED
        } else {
            true
        }
        val logTag = owner.logTag
        if (!permissionGranted) {
            val log = Timber.Forest
            log.tag(logTag)
            log.d("rm skip:no permission")
        } else {
            val bondState = device.bondState
            val log = Timber.Forest
            log.tag(logTag)
            log.d("rm bondState:%d", bondState)
            // Both BOND_BONDING and BOND_BONDED go on to removal.
            if (bondState != BluetoothDevice.BOND_NONE) {
                val cancelBondObservable = CompletableFromAction(
                        CancelBondAction(device)
                ).subscribeOn(Schedulers.computation())
                // andThen subscribes to this only after CancelBondAction has completed, so the
                // wait starts after the cancel call.
                val unbondCompletable = CompletableCreate(BondWaitSubscriber(owner, device))
                val unit = TimeUnit.MILLISECONDS
                Objects.requireNonNull(unit, "unit is null")
                // A timeout raises TimeoutException, which completes the wait instead of failing
                // it only if ErrorFilter(0) accepts it.
                val timedUnbond = unbondCompletable.timeout(5000L, unit, Schedulers.computation()).onErrorComplete(ErrorFilter(0))
                // doFinally runs RemoveBondAction once, after completion, error or disposal.
                val unbondResult = CompletableHide(timedUnbond).doFinally(RemoveBondAction(device, owner))
                return CompletableAndThenCompletable(cancelBondObservable, unbondResult)
            }
        }
        return CompletableEmpty.INSTANCE
    }
}
