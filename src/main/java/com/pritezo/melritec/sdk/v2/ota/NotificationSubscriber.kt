/*
 * Opens notifications on a characteristic over the owner's current RxBleConnection, passes each
 * emitted notification Observable to NotifyStorer, and ends the stream once the session's
 * stopSignal emits.
 */
package com.pritezo.melritec.sdk.v2.ota

import android.bluetooth.BluetoothGattCharacteristic
import com.polidea.rxandroidble3.NotificationSetupMode
import com.polidea.rxandroidble3.exceptions.BleDisconnectedException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class NotificationSubscriber<T, R>(val owner: OtaManager) : Function<Any, Observable<Any>> {
    override fun apply(t: Any): Observable<Any> {
        val ch = t as BluetoothGattCharacteristic
        val bc = owner.bleConnection
        val notifications = bc?.setupNotification(ch, NotificationSetupMode.COMPAT)
        // With no connection nothing can be set up, so the chain fails with
        // BleDisconnectedException instead.
        if (notifications == null) {
            return Observable.error<Any>(BleDisconnectedException())
        }
        val f = notifications.map(NotifyStorer<Any?, Any?>(owner))
        // Notifications run until the session's stopSignal emits. With no session a never-emitting
        // Observable stands in as the stop trigger.
        val until = owner.session?.stopSignal ?: Observable.never()
        return f.takeUntil(until)
    }
}
