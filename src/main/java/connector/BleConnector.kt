package connector

import com.pritezo.melritec.sdk.core.FcCore

/** The SDK's BLE link settings, as DeviceConnectorImpl sets them up for ConnectorImpl. */
interface BleConnector {

    class Builder(val core: FcCore) {
        var autoReconnect: Boolean = false
    }
}
