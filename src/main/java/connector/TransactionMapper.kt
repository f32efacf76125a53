/*
 * Mapping function that executes each ConnectionRequest with connector.timeout and emits the
 * result of execute.
 */
package connector

import connection.ConnectionRequest
import io.reactivex.rxjava3.functions.Function

class TransactionMapper(private val connector: ConnectorImpl) : Function<ConnectionRequest, Any> {
    override fun apply(t: ConnectionRequest): Any = t.execute(connector.timeout)
}
