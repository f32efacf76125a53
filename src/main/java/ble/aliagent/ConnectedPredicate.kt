package ble.aliagent

import com.pritezo.melritec.sdk.connector.FcConnectorState

object ConnectedPredicate : iz.o_2<FcConnectorState, Boolean> {
    override fun apply(value: FcConnectorState): Boolean {
        // Any state other than CONNECTED counts as disconnected.
        return value == FcConnectorState.CONNECTED
    }
}
