package connector

import fz.y_2
import io.reactivex.rxjava3.functions.Function
import r90.a_2

class CreateConnectionMapper(private val state: BleConnector2.ConnectionState) :
    Function<y_2<ByteArray>, PreparedConnection> {
    override fun apply(t: y_2<ByteArray>): PreparedConnection {
        val logger = a_2.a
        logger.o("Fc#BaseConnectorImpl")
        logger.e("rxPrepare create connection (Thread:%s)", Thread.currentThread().name)
        // Saved first so the shared state holds the stream by the time PreparedConnection receives
        // it.
        state.connectionObservable = t
        return PreparedConnection(state)
    }
}
