package app.connector

import com.pritezo.melritec.sdk.connector.FcConnectorState
import app.rx.RetryConfig
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.x_2

class ConnectRetryMapper(@JvmField val connector: DeviceConnectorImpl) :
    Function<FcConnectorState, x_2> {

    @Throws(Throwable::class)
    override fun apply(state: FcConnectorState): x_2 {
        // Built from the connector alone: connection, then user info, under RetryConfig with
        // NonDisconnectPredicate.
        return x_2(connector.connection
            .send(connector.userInfoOperation)
            .retryWhen(RetryConfig(1000L, NonDisconnectPredicate)))
    }
}
