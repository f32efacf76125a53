package connector

import connection.ConnectionRequest
import iz.o_2

class TransactionMapper(private val connector: ConnectorImpl) : o_2<ConnectionRequest, Any> {
    /**
     * Each request runs with connector.timeout as read when apply runs.
     */
    override fun apply(t: ConnectionRequest): Any = t.execute(connector.timeout)
}
