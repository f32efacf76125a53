/*
 * Decodes two required 2-byte values at offsets 0 and 2, plus an optional third at offset 4. The
 * third is 0 when the payload has fewer than 6 bytes, e.g. 4 or 5.
 */
package app.device

import packet.CommandRequest
import app.rx.ByteUtils
import app.device.settings.TripleShort
import com.pritezo.melritec.sdk.exception.FcFormatException
import io.reactivex.rxjava3.functions.Function

object TripleShortParser : Function<CommandRequest, TripleShort> {
    override fun apply(packet: CommandRequest): TripleShort {
        val payload = packet.payload
        if (payload == null || payload.size < 4) throw FcFormatException(packet)
        val short1 = ByteUtils.readInt(payload, 0, 2, true)
        val short2 = ByteUtils.readInt(payload, 2, 2, true)
        val short3 = if (payload.size >= 6) ByteUtils.readInt(payload, 4, 2, true) else 0
        return TripleShort(short1, short2, short3)
    }
}
