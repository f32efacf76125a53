/*
 * Rx error-recovery function that logs the failure and rethrows it when its cause is a
 * BleAdapterDisabledException; for any other error it returns the i_2 given at construction, so
 * the chain carries on.
 */
package connector

import com.polidea.rxandroidble3.exceptions.BleAdapterDisabledException
import com.polidea.rxandroidble3.i_2
import io.reactivex.rxjava3.functions.Function
import timber.log.Timber

class ConnectErrorHandler(
    private val connector: ConnectorImpl,
    private val device: i_2
) : Function<Throwable, i_2> {
    override fun apply(e: Throwable): i_2 {
        val logger = Timber.Forest
        logger.tag("Fc#BaseConnectorImpl")
        logger.e(e, "rxFoundConnect error")
        // Only e.cause is inspected, so a BleAdapterDisabledException passed in directly as e
        // reaches the fallback return.
        if (e.cause is BleAdapterDisabledException) {
            throw e
        }
        return device
    }
}
