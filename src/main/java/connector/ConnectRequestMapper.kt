/*
 * Rx mapping function that passes each i_2 to connector.connect and emits whatever that call
 * returns.
 */
package connector

import com.polidea.rxandroidble3.i_2
import io.reactivex.rxjava3.functions.Function

class ConnectRequestMapper(private val connector: ConnectorImpl) : Function<i_2, Any> {
    override fun apply(t: i_2): Any = connector.connect(t)
}
