/*
 * Declares what a BLE connector exposes: its RxBleConnection, a numeric state, a disconnect
 * callback, and a way to turn a PrioritizedSource into an Observable. ConnectionState holds one
 * connection's fixed inputs alongside the fields that are filled in while the connection is
 * prepared.
 */
package connector

import android.bluetooth.BluetoothGattCharacteristic
import androidx.annotation.RestrictTo
import com.polidea.rxandroidble3.RxBleConnection
import com.polidea.rxandroidble3.exceptions.BleDisconnectedException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import app.priority.PrioritizedSource
import packet.CommandRequest
import app.bluetooth2.SchedulerProvider

@RestrictTo
interface BleConnector2 {
    val rxConnection: RxBleConnection
    val state: Int
    fun onDisconnected(cause: BleDisconnectedException)
    fun <T : Any> prepareOperation(priority: PrioritizedSource<T>): Observable<T>

    class ConnectionState(
        val rxBleConnection: RxBleConnection,
        val deviceMac: String,
        val connectorThreadProvider: SchedulerProvider,
        val receiveProtocolPacketSubject: PublishSubject<CommandRequest>,
        val retryLimit: Int
    ) {
        // The three mutable fields are @Volatile so that a value written on one thread, for
        // example by CreateConnectionMapper or SetupNotificationMapper, is visible to readers on
        // other threads; remainingCredits starts at 20.
        @Volatile
        var notificationCharacteristic: BluetoothGattCharacteristic? = null
        @Volatile
        var connectionObservable: Observable<ByteArray>? = null
        @Volatile
        var remainingCredits: Int = 20
    }
}
