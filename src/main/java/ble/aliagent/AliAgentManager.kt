/*
 * Chooses and drives the Ali agent Bluetooth transport for the connected device. Each flip of the
 * connector's connected state calls setup. On connect, setup discovers services, finds the agent
 * service and its characteristic pair, and passes success to SetupNewCompatConsumer and failure to
 * SetupOldCompatConsumer, which start the matching session. On disconnect it cancels discovery and
 * stops both sessions; the consumers create oldCompat and newCompat lazily on this owner.
 */
package ble.aliagent

import android.app.Application
import android.bluetooth.BluetoothGattCharacteristic
import app.device.DeviceInfoProvider
import app.device.DeviceLifecycle
import app.device.ConfigFeatureImpl as DeviceSportApi
import com.alibaba.aliagentsdk.AliAgentSdk
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import connector.BleConnector
import connector.ConnectorImpl

class AliAgentManager(
    context: Application,
    connector: ConnectorImpl,
    session: DeviceSportApi
) : DeviceLifecycle {

    val connector: BleConnector = connector
    val session: DeviceInfoProvider = session

    val aliAgent: AliAgentSdk = AliAgentSdk.getInstance()

    var oldCompat: OldCompatSession? = null
    var newCompat: NewCompatSession? = null

    /**
     * Keeps the discovery subscription so the disconnect branch of setup can cancel it.
     */
    @Volatile
    private var subscription: ConsumerSingleObserver<*>? = null

    init {
        aliAgent.init(context, true, true)

        // Re-evaluates the transport each time the connected state changes
        connector.stateSource
            .map(ConnectedPredicate)
            .distinctUntilChanged()
            .subscribe(::setup, CertEncoder)
    }

    private fun setup(isConnected: Boolean) {
        if (isConnected) {
            // Without a connection object the connected event is dropped, and because the state
            // stream is deduplicated, nothing retries until the state goes disconnected and back.
            val connection = connector.connection ?: return
            subscription = connection.rxConnection
                .discoverServices()
                .flatMap(ProfileSelector)
                .map(CharacteristicFinder)
                .subscribe(
                    SetupNewCompatConsumer(this, connection),
                    SetupOldCompatConsumer(this, connection)
                ) as ConsumerSingleObserver<*>
        } else {
            subscription?.dispose()
            oldCompat?.stop()
            newCompat?.stop()
            // Only newCompat is cleared, so the old session and its constructor subscriptions
            // survive and are reused on the next fallback.
            newCompat = null
        }
    }

    /**
     * Carries the notify characteristic as dataCharacteristic and the write characteristic as the
     * command side.
     */
    class CharacteristicPair(
        val dataCharacteristic: BluetoothGattCharacteristic,
        cmdCharacteristic: BluetoothGattCharacteristic,
    )
}
