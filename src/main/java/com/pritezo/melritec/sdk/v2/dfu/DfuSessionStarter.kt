/*
 * Gives the connector's Bluetooth device once an optional prepare step is done. When connected,
 * the prepareDfu request goes through b_2 and i_2 with DfuResultChecker and becomes the
 * Completable to wait for; otherwise an empty Completable lets the device through at once.
 */
package com.pritezo.melritec.sdk.v2.dfu

import android.bluetooth.BluetoothDevice
import com.pritezo.melritec.sdk.connector.FcConnectorState
import com.pritezo.melritec.sdk.exception.FcDfuException
import app.rx.SingleSourceWrapper
import io.reactivex.rxjava3.core.Single
import app.connector.DeviceConnector
import app.connector.MelritecConnector
import io.reactivex.rxjava3.internal.operators.single.SingleDelayWithCompletable
import java.util.Objects
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.schedulers.Schedulers

internal class DfuSessionStarter(
    connector: MelritecConnector
) : DfuStarter {
    private val connector: DeviceConnector = connector

    override fun startDfu(
        dfuMode: FcDfuManager.DfuMode,
        dfuType: FcDfuManager.DfuType
    ): SingleDelayWithCompletable<BluetoothDevice> {
        // Only CONNECTED sends prepareDfu; every other state skips the prepare step.
        val completable: io.reactivex.rxjava3.core.Completable = if (connector.state == FcConnectorState.CONNECTED) {
            val request = connector.healthApi.prepareDfu()
            val unit = TimeUnit.MILLISECONDS
            val scheduler = Schedulers.computation()
            Objects.requireNonNull(unit, "unit is null")
            Objects.requireNonNull(scheduler, "scheduler is null")
            val delayed = io.reactivex.rxjava3.internal.operators.single.b_2(request, unit, scheduler)
            val checked = io.reactivex.rxjava3.internal.operators.single.i_2(delayed, DfuResultChecker.instance)
            io.reactivex.rxjava3.internal.operators.completable.h_2(SingleSourceWrapper(checked))
        } else {
            io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE
        }
        // The device is read when startDfu is called, not when the Single is subscribed, so a
        // device set later is not seen; null gives an FcDfuException(4, 2) error.
        val device = connector.device
        val source: Single<BluetoothDevice> = if (device == null) {
            Single.e(FcDfuException(4, 2, null, null, null))
        } else {
            Single.f(device)
        }
        // SingleDelayWithCompletable subscribes to the source only after the Completable
        // completes; an error from the prepare step reaches the subscriber and the device is never
        // emitted.
        return SingleDelayWithCompletable(source, completable)
    }
}
