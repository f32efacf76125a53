/*
 * Adapts one untyped target object to three callback interfaces by casting it to the type each
 * callback needs, so a wrong target fails only when that callback runs. A device request passes
 * the target as a file name to DeviceSDKProxy.fetchFile, a channel message stores a double through
 * SharedPreferencesAsyncApi, and map readiness forwards to a camera-idle listener.
 */
package app.map.google

import app.map.MapDelegate
import app.map.view.CameraIdleListener
import app.net.FlowUtils
import app.task.DeviceRequestEmitter
import app.task.DeviceRequestSource
import com.transsion.dalnolix.qiwo.DeviceSDKProxy
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi
import io.flutter.plugins.sharedpreferences.SharedPreferencesPigeonOptions

class DeviceListenerHandler(val target: Any) : DeviceRequestSource<Any?>,
    MapDelegate.OnMapReadyCallback, BasicMessageChannel.MessageHandler<Any?> {

    override fun registerDevice(emitter: DeviceRequestEmitter<Any?>) {
        DeviceSDKProxy.fetchFile(target as String, emitter)
    }

    /**
     * Expects a list of key, Double and options. On success it replies with a one-element list
     * holding null. Any Throwable from setDouble is replied as the FlowUtils.toErrorList result
     * instead of being thrown.
     */
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        val api = target as SharedPreferencesAsyncApi
        val args = message as List<*>
        val key = args[0] as String
        val value = args[1] as Double
        val options = args[2] as SharedPreferencesPigeonOptions
        val wrapped = try {
            api.setDouble(
                key,
                value,
                options
            )
            listOf(null)
        } catch (exception: Throwable) {
            FlowUtils.toErrorList(exception)
        }
        reply.reply(wrapped)
    }


    override fun onReady() {
        (target as CameraIdleListener).onCameraIdle()
    }


}
