/*
 * Maps each c_2 to its a value, logging that value's macAddress and registering it in the
 * connector's deviceRegistry before passing it downstream.
 */
package connector

import com.polidea.rxandroidble3.i_2
import io.reactivex.rxjava3.functions.Function
import timber.log.Timber
import uk.c_2

class ConnectFoundMapper(private val connector: ConnectorImpl) : Function<c_2, i_2> {
    override fun apply(t: c_2): i_2 {
        val logger = Timber.Forest
        logger.tag("Fc#BaseConnectorImpl")
        logger.d("rxFoundConnect found device %s", t.a.macAddress)
        // also returns the same object it registered, so downstream receives exactly what the
        // registry holds.
        return t.a.also { connector.deviceRegistry.register(it) }
    }
}
