// Stands in for the MelriTec SDK's dial-info mapper (in no file): the dial report (first packet)
// read with the watch's screen shape from the second read, parsed for the watch's device info.
package app.device

import com.pritezo.melritec.sdk.v2.model.config.FcDeviceInfo
import fc.dial.push.FcDialPushInfo
import fc.dial.push.FcLcdShape
import io.reactivex.rxjava3.functions.Function
import packet.CommandRequest
import watch.config.DeviceConfigParser

internal class SingleWithInfo(private val packet: CommandRequest, private val info: FcDeviceInfo) : Function<Any, FcDialPushInfo> {
    override fun apply(shape: Any): FcDialPushInfo =
        DeviceConfigParser.parseDialConfig(packet, (shape as FcLcdShape).shape, info)
}
