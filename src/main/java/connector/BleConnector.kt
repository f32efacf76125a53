package connector

import com.pritezo.melritec.sdk.core.FcCore

/** The SDK's BLE link settings, as DeviceConnectorImpl sets them up for ConnectorImpl. */
interface BleConnector {

    /** The link's open connection, as the SDK's OTA engine reads it; null while none is open. */
    val connection: BleConnector2?

    class Builder(val core: FcCore) {
        var autoReconnect: Boolean = false
    }
}
