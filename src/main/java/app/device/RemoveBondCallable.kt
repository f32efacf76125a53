package app.device

import android.bluetooth.BluetoothDevice
import android.content.pm.PackageManager
import android.os.Build
import app.rx.ErrorFilter
import io.reactivex.rxjava3.internal.operators.completable.CompletableAndThenCompletable
import io.reactivex.rxjava3.internal.operators.completable.CompletableCreate
import io.reactivex.rxjava3.internal.operators.completable.c_2
import io.reactivex.rxjava3.internal.operators.completable.e_2
import io.reactivex.rxjava3.internal.operators.completable.i_2
import io.reactivex.rxjava3.internal.operators.completable.k_2
import java.util.Objects
import java.util.concurrent.TimeUnit
import timber.log.Timber
import io.reactivex.rxjava3.schedulers.Schedulers

class RemoveBondCallable(
        private val device: BluetoothDevice,
        private val owner: BondProfileHelper
) : io.reactivex.rxjava3.functions.Supplier<io.reactivex.rxjava3.core.Completable> {

    /**
     * Returns the no-op completable without permission or when the bond state is BOND_NONE;
     * otherwise runs CancelBondAction, then the UnbondSource chain.
     */
    override fun get(): io.reactivex.rxjava3.core.Completable {
        val permissionGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            androidx.core.content.a_2.a(owner.context, "android.permission.BLUETOOTH_CONNECT") == PackageManager.PERMISSION_GRANTED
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
            if (bondState != BluetoothDevice.BOND_NONE) {
                val cancelBondObservable = e_2(
                        CancelBondAction(device)
                ).j(Schedulers.computation())
                val unbondCompletable = CompletableCreate(BondWaitSubscriber(owner, device))
                val unit = TimeUnit.MILLISECONDS
                Objects.requireNonNull(unit, "unit is null")
                val timedUnbond = k_2(unbondCompletable, 5000L, unit, Schedulers.computation()).g(ErrorFilter(0))
                val unbondResult = i_2(timedUnbond).d(RemoveBondAction(device, owner))
                // The unbond chain is subscribed only after the cancel completable completes.
                return CompletableAndThenCompletable(cancelBondObservable, unbondResult)
            }
        }
        return c_2.a
    }
}
