/*
 * Maps a time packet to TimeInfo and throws FcFormatException below six payload bytes.
 */
package app.device

import packet.CommandRequest
import app.rx.ByteUtils
import com.pritezo.melritec.sdk.exception.FcFormatException
import io.reactivex.rxjava3.functions.Function

/**
 * [TimeInfo]
 */
object TimeInfoMapper : Function<Any, Any> {

    override fun apply(any: Any): Any {
        val packet = any as CommandRequest
        val sourcePayload = packet.payload
        return if (sourcePayload == null || sourcePayload.size < 6) {
            throw FcFormatException(packet)
        } else {
            // Bytes 0 to 3 form the timestamp. Bytes 4 and 5 are passed through raw, and any later
            // bytes are ignored.
            val timestamp = ByteUtils.readLong(sourcePayload, 0, 4)
            TimeInfo(
                    timestamp,
                    sourcePayload[4],
                    sourcePayload[5]
            )
        }
    }
}
