/*
 * Maps a connector state, which it ignores, to a completable that sends the connector's user-info
 * operation over its connection, drops every emitted item and routes errors to retryWhen with
 * RetryConfig(1000L, NonDisconnectPredicate).
 */
package app.connector

import com.pritezo.melritec.sdk.connector.FcConnectorState
import app.rx.RetryConfig
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableIgnoreElementsCompletable

class ConnectRetryMapper(@JvmField val connector: DeviceConnectorImpl) :
    Function<FcConnectorState, ObservableIgnoreElementsCompletable<*>> {

    @Throws(Throwable::class)
    override fun apply(state: FcConnectorState): ObservableIgnoreElementsCompletable<*> {
        return ObservableIgnoreElementsCompletable(connector.connection
            .send(connector.userInfoOperation)
            .retryWhen(RetryConfig(1000L, NonDisconnectPredicate)))
    }
}
