package connector

import app.sms.TaggedValue
import com.pritezo.melritec.sdk.core.FcCore
import io.reactivex.rxjava3.core.Observable

/** The SDK's BLE link settings, as DeviceConnectorImpl sets them up for ConnectorImpl. */
interface BleConnector {

    /** The link's events (a type and a value) in the order they are posted. */
    fun states(): Observable<Any>

    fun postEvent(event: TaggedValue)

    class Builder(val core: FcCore) {
        var autoReconnect: Boolean = false
    }
}
