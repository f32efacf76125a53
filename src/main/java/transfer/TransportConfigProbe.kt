/*
 * Calls System.currentTimeMillis, discards the result and returns Unit.
 */
package transfer

import app.ble.TransportConfig

class TransportConfigProbe(
    private val transportConfig: TransportConfig
) : () -> Any? {
    override fun invoke(): Any? {
        System.currentTimeMillis()
        return Unit
    }
}
