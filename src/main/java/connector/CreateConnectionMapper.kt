/*
 * Last step of connection preparation: it stores the incoming byte-array Observable in the shared
 * ConnectionState and wraps that state in a PreparedConnection.
 */
package connector

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import timber.log.Timber

class CreateConnectionMapper(private val state: BleConnector2.ConnectionState) :
    Function<Observable<ByteArray>, PreparedConnection> {
    override fun apply(t: Observable<ByteArray>): PreparedConnection {
        val logger = Timber.Forest
        logger.tag("Fc#BaseConnectorImpl")
        logger.d("rxPrepare create connection (Thread:%s)", Thread.currentThread().name)
        // This field has to be set before the PreparedConnection is built, because the new object
        // receives only the state and not t.
        state.connectionObservable = t
        return PreparedConnection(state)
    }
}
