// Stands in for the MelriTec SDK's dial-info fallback (in no file): when the shape read fails, the
// dial report (first packet) alone is parsed for the watch's device info, its shape taken from the report.
package app.device

import com.pritezo.melritec.sdk.v2.model.config.FcDeviceInfo
import fc.dial.push.FcDialPushInfo
import io.reactivex.rxjava3.functions.Function
import packet.CommandRequest
import watch.config.DeviceConfigParser

internal class SingleBody(private val packet: CommandRequest, private val info: FcDeviceInfo) : Function<Throwable, FcDialPushInfo> {
    override fun apply(error: Throwable): FcDialPushInfo = DeviceConfigParser.parseDialConfig(packet, null, info)
}
