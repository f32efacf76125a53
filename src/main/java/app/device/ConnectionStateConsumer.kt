/*
 * Clears commander.lastPayload whenever the connector reports CONNECTED, so a payload stored by
 * StorePacketAction does not carry into a new connection.
 */
package app.device

import com.pritezo.melritec.sdk.connector.FcConnectorState
import io.reactivex.rxjava3.functions.Consumer

class ConnectionStateConsumer(private val commander: DeviceCommander) : Consumer<FcConnectorState> {

    override fun accept(state: FcConnectorState) {
        if (state == FcConnectorState.CONNECTED) {
            commander.lastPayload = null
        }
    }
}
