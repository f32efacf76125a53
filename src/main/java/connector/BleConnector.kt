package connector

import com.pritezo.melritec.sdk.core.FcCore
import fc.protocol.operation.FcProtocolOperation
import io.reactivex.rxjava3.core.Observable

/** The SDK's BLE link settings, as DeviceConnectorImpl sets them up for ConnectorImpl. */
interface BleConnector {

    /** Runs [operation] on the link's packet queue, one operation at a time. */
    fun <T : Any> send(operation: FcProtocolOperation<T>): Observable<T>

    /** The link's open connection, as the SDK's OTA engine reads it; null while none is open. */
    val connection: BleConnector2?

    /** The watch the link is for. */
    val device: android.bluetooth.BluetoothDevice?

    /** The packets the watch sends. */
    fun dataObservable(): io.reactivex.rxjava3.core.Observable<packet.CommandRequest>

    class Builder(val core: FcCore) {
        var autoReconnect: Boolean = false
        /** The MTU the link is set up with. */
        var mtu: Int = 23
        /** The scan filter of the link; DeviceConnectorImpl sets none. */
        var filter: Any? = null
        /** Reads the watch's packets into the link's events. */
        var parser: ao.PacketParser<app.sms.TaggedValue>? = null
        /** The link's legacy flag, as DeviceConnectorImpl sets it (its shouldAuth). */
        var legacy: Boolean = false
    }

    /** The link's events (a type and a value) in the order they are posted. */
    fun states(): io.reactivex.rxjava3.core.Observable<Any>

    fun postEvent(event: app.sms.TaggedValue)

    /** The link's connection state. */
    val state: com.pritezo.melritec.sdk.connector.FcConnectorState

    /** Whether a bond request for the watch's audio device that finds it bonded waits for its audio profile. */
    fun ensureBond(): Boolean
}
