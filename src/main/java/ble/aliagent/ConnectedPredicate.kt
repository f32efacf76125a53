/*
 * Reduces connector states to a flag: true only for CONNECTED, false otherwise.
 */
package ble.aliagent

import com.pritezo.melritec.sdk.connector.FcConnectorState

object ConnectedPredicate : io.reactivex.rxjava3.functions.Function<FcConnectorState, Boolean> {
    override fun apply(value: FcConnectorState): Boolean {
        return value == FcConnectorState.CONNECTED
    }
}
