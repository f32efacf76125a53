/*
 * Closes the current BLE connection with reason DISCONNECT_DFU. DfuTransferMapper uses it as the
 * subscribe hook of ObservableDoOnLifecycle, so it runs when the DFU stream is subscribed.
 */
package com.pritezo.melritec.sdk.v2.dfu

import com.pritezo.melritec.sdk.connector.FcConnectorState
import com.pritezo.melritec.sdk.connector.FcDisconnectedReason
import io.reactivex.rxjava3.functions.Consumer
import connector.ConnectorImpl
import timber.log.Timber

internal class DfuConnectionDisposer(
    private val manager: FcDfuManager
) : Consumer<io.reactivex.rxjava3.disposables.a_2> {
    override fun accept(disposable: io.reactivex.rxjava3.disposables.a_2) {
        val connection = manager.connector.connection
        val reason = FcDisconnectedReason.DISCONNECT_DFU
        // The connection's fields are changed under its own lock; when bleDevice is null nothing
        // is touched, not even the state.
        synchronized(connection) {
            val device = connection.bleDevice
            if (device != null) {
                connection.disconnectedReason = reason
                val logger = Timber.Forest
                logger.tag("Fc#BaseConnectorImpl")
                logger.d("disconnect %s,%s (Thread:%s)", device.macAddress, reason, Thread.currentThread().name)
                // The pending connect is disposed before its emitter is failed; both are then
                // nulled, so a later call cannot signal them again.
                connection.connectDisposable?.dispose()
                connection.connectDisposable = null
                // fail a pending connect with a disconnected error
                connection.connectEmitter?.onError(ConnectorImpl.disconnectedException(device, null))
                connection.connectEmitter = null
                connection.connectRetryCount = 0
                connection.updateState(FcConnectorState.DISCONNECTED)
            }
        }
    }
}
