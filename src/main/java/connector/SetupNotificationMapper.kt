/*
 * Runs once a GATT service is available. It looks up the write and notify characteristics by the
 * connector's UUIDs, stores the write characteristic in ConnectionState, and returns
 * rxConnection.g applied to the notify characteristic with DEFAULT setup mode. If either
 * characteristic is missing, a BleCharacteristicNotFoundException naming that UUID is thrown into
 * the Rx chain.
 */
package connector

import android.bluetooth.BluetoothGattService
import com.polidea.rxandroidble3.NotificationSetupMode
import com.polidea.rxandroidble3.RxBleConnection
import com.polidea.rxandroidble3.exceptions.BleCharacteristicNotFoundException
import io.reactivex.rxjava3.functions.Function
import timber.log.Timber

class SetupNotificationMapper(
    private val state: BleConnector2.ConnectionState,
    private val connector: ConnectorImpl,
    private val rxConnection: RxBleConnection
) : Function<BluetoothGattService, Any> {
    override fun apply(t: BluetoothGattService): Any {
        val logger = Timber.Forest
        logger.tag("Fc#BaseConnectorImpl")
        logger.d("rxPrepare setupNotification (Thread:%s)", Thread.currentThread().name)

        // The write characteristic is stored before the notify lookup, so if only the notify
        // characteristic is missing, the state already holds the write characteristic when the
        // exception is thrown.
        state.notificationCharacteristic =
            t.getCharacteristic(connector.writeUuid)
                ?: throw BleCharacteristicNotFoundException(
                    connector.writeUuid
                )

        return rxConnection.g(
            t.getCharacteristic(connector.notifyUuid)
                ?: throw BleCharacteristicNotFoundException(
                    connector.notifyUuid
                ),
            NotificationSetupMode.DEFAULT
        )
    }
}
