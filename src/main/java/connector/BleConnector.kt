package connector

import com.pritezo.melritec.sdk.core.FcCore

/** The SDK's BLE link settings, as DeviceConnectorImpl sets them up for ConnectorImpl. */
interface BleConnector {

    /** The open link, or null while none is up. */
    val connection: BleConnection?

    /** The watch the link is for. */
    val device: android.bluetooth.BluetoothDevice?

    /** The packets the watch sends. */
    fun dataObservable(): io.reactivex.rxjava3.core.Observable<packet.CommandRequest>

    class Builder(val core: FcCore) {
        var autoReconnect: Boolean = false
    }
}
