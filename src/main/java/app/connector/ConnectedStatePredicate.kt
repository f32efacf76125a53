/*
 * Rx predicate that passes only CONNECTED; any state ordered before PRE_CONNECTED throws
 * IllegalStateException instead, which errors a stream filtering with it.
 */
package app.connector

import com.pritezo.melritec.sdk.connector.FcConnectorState
import io.reactivex.rxjava3.functions.Predicate

object ConnectedStatePredicate : Predicate<FcConnectorState> {
    override fun test(state: FcConnectorState): Boolean {
        if (state < FcConnectorState.PRE_CONNECTED) throw IllegalStateException()
        return state == FcConnectorState.CONNECTED
    }
}
