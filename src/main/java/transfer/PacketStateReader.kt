/*
 * Reads TransportConfig.packetState, discards the value and returns Unit.
 */
package transfer

import app.ble.TransportConfig

object PacketStateReader : () -> Any? {
    override fun invoke(): Any? {
        TransportConfig.packetState
        return Unit
    }
}
