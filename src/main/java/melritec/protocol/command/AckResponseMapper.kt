/*
 * Turns an acknowledgement packet into Unit, accepting only a zero first payload byte. Any other
 * value raises FcAuthException with that byte, and a missing or empty payload raises
 * FcFormatException.
 */
package melritec.protocol.command

import com.pritezo.melritec.sdk.exception.FcAuthException
import com.pritezo.melritec.sdk.exception.FcFormatException
import io.reactivex.rxjava3.functions.Function
import packet.CommandRequest

class AckResponseMapper(val owner: ProtocolManager) : Function<CommandRequest, Unit> {

    override fun apply(t: CommandRequest) {
        val payload = t.payload
        if (payload == null || payload.size < 1) throw FcFormatException(t)
        if (payload[0].toInt() == 0) {
            // Locking owner makes reading and clearing suppressReset one step, so a set flag
            // absorbs exactly one acknowledgement instead of dropping readiness and the transport.
            synchronized(owner) {
                if (owner.suppressReset) {
                    owner.suppressReset = false
                } else {
                    owner.ready = false
                    owner.transport.setActive(false)
                }
            }
        } else {
            throw FcAuthException(payload[0])
        }
    }

}
