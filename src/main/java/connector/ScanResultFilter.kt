/*
 * Scan filter that logs each result and accepts it only when the macAddress of its a value equals
 * targetDevice's macAddress.
 */
package connector

import com.polidea.rxandroidble3.i_2
import io.reactivex.rxjava3.functions.Predicate
import timber.log.Timber
import uk.c_2

class ScanResultFilter(
    private val restrictToAddress: Boolean,
    private val targetDevice: i_2
) : Predicate<c_2> {
    override fun test(t: c_2): Boolean {
        // companyId is the first key of t.e.b() when that is non-null and non-empty, and 0
        // otherwise; it appears only in the log line.
        val companyId = t.e.b()?.takeIf { it.size() > 0 }?.keyAt(0) ?: 0
        // The name is logged only when restrictToAddress is true; otherwise the log shows null.
        val name = if (restrictToAddress) t.a.name else null

        val logger = Timber.Forest
        logger.tag("Fc#BaseConnectorImpl")
        logger.d(
            "Found device address:%s name:%s companyId：%#x rssi:%d",
            t.a.macAddress,
            name,
            companyId,
            t.b
        )
        return t.a.macAddress == targetDevice.macAddress
    }
}
