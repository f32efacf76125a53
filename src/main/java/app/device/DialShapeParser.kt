/*
 * Decodes a reply of at least 7 bytes: byte 0 is the LCD id, byte 1 the mode, bytes 2–5 width and
 * height as 2-byte reads, and byte 6 the radius. Mode 0 builds FcShape(0, width, height, radius).
 * Any other mode makes a circle from width alone, so height and radius are unused then.
 */
package app.device

import packet.CommandRequest
import app.rx.ByteUtils
import com.pritezo.melritec.sdk.exception.FcFormatException
import com.pritezo.melritec.sdk.v2.model.settings.dial.FcShape
import fc.dial.push.FcLcdShape
import io.reactivex.rxjava3.functions.Function

object DialShapeParser : Function<CommandRequest, FcLcdShape> {
    override fun apply(packet: CommandRequest): FcLcdShape {
        val payload = packet.payload
        if (payload == null || payload.size < 7) throw FcFormatException(packet)
        val lcd = payload[0].u
        val mode = payload[1].u
        val width = ByteUtils.readInt(payload, 2, 2, true)
        val height = ByteUtils.readInt(payload, 4, 2, true)
        val radius = payload[6].u
        val shape = if (mode == 0) FcShape(0, width, height, radius) else FcShape.createCircle(width)
        return FcLcdShape(lcd, shape)
    }
}
