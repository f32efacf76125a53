/*
 * Maps a status packet to DeviceSettings and throws FcFormatException when the payload has fewer
 * than three bytes.
 */
package app.device

import packet.CommandRequest
import app.device.settings.DeviceSettings
import com.pritezo.melritec.sdk.exception.FcFormatException
import io.reactivex.rxjava3.functions.Function

/**
 * [DeviceSettings]
 */
object StatusMapper : Function<Any, Any> {

    override fun apply(any: Any): Any {
        val packet = any as CommandRequest
        val sourcePayload = packet.payload
        return if (sourcePayload == null || sourcePayload.size < 3) {
            throw FcFormatException(packet)
        } else {
            // Only a first byte of exactly 1 means enabled; for example, 2 gives false. Bytes 1
            // and 2 are passed through raw, and any further bytes are ignored.
            DeviceSettings(
                enabled = sourcePayload[0].toInt() == 1,
                first = sourcePayload[1],
                second = sourcePayload[2]
            )
        }
    }
}
