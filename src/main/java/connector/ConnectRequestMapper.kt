package connector

import com.polidea.rxandroidble3.i_2
import iz.o_2

class ConnectRequestMapper(private val connector: ConnectorImpl) : o_2<i_2, Any> {
    /**
     * Maps each found device to connector.connect(t); the result is typed Any.
     */
    override fun apply(t: i_2): Any = connector.connect(t)
}
