/*
 * Maps a response packet to true when the first payload byte is 0x00 and to false for any other
 * byte. It throws FcFormatException when the payload is null or empty.
 */
package app.device

import packet.CommandRequest
import com.pritezo.melritec.sdk.exception.FcFormatException
import io.reactivex.rxjava3.functions.Function

object BooleanResultMapper : Function<Any, Any> {
    override fun apply(t: Any): Any {
        var responsePacket: CommandRequest = t as CommandRequest
        var sourcePayload: ByteArray? = responsePacket.payload
        return if (sourcePayload.isNullOrEmpty()) {
            throw FcFormatException(responsePacket)
        } else {
            sourcePayload[0] == 0x00.toByte()
        }
    }

}
