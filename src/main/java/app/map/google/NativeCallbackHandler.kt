/*
 * Like DeviceListenerHandler, holds one untyped target and casts it per callback. A channel
 * message stores a string through SharedPreferencesAsyncApi.l, and run executes an audio task on a
 * TranThubAudioManager. A camera-move start triggers a MapReadyListener, and b sends a dispose
 * message for an id over a Flutter channel. Each cast throws ClassCastException when the target is
 * not the type that callback needs.
 */
package app.map.google

import app.map.MapDelegate
import app.map.view.MapReadyListener
import app.net.FlowUtils
import com.transsion.hubsdk.common.bp.TranTimeOutOrExceptionExecute
import com.transsion.hubsdk.core.media.TranThubAudioManager
import com.transsion.kolun.oxygenbus.common.ReplyCallback
import com.transsion.dalnolix.qiwo.DeviceSdkStopListener
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugins.camerax.h1_2
import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi
import io.flutter.plugins.sharedpreferences.SharedPreferencesPigeonOptions

class NativeCallbackHandler(val target: Any) :
    TranTimeOutOrExceptionExecute.TimeOutAndExceptionRunnable,
    BasicMessageChannel.MessageHandler<Any?>,
    h1_2.a_2,
    MapDelegate.CameraMoveStartListener {

    /**
     * Uses the same reply protocol as the double setter: a list of key, String and options comes
     * in, and a list with null or an error list goes out.
     */
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        val api = target as SharedPreferencesAsyncApi
        val args = message as List<*>
        val key = args[0] as String
        val value = args[1] as String
        val options = args[2] as SharedPreferencesPigeonOptions
        val wrapped = try {
            api.l(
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

    override fun run(): Any? {
        return TranThubAudioManager.runAudioTask(target as TranThubAudioManager)
    }

    override fun onCameraMoveStarted() {
        (target as MapReadyListener).onReady()
    }

    /**
     * Builds a new channel over the target messenger on every call and sends the id as a
     * one-element list encoded by StandardMessageCodec. The reply goes to a ReplyCallback wrapping
     * a DeviceSdkStopListener.
     */
    override fun b(arg: Long) {
        val channelName = "dev.flutter.pigeon.JavaObjectFlutterApi.dispose"
        val codec = StandardMessageCodec()


        val channel = BasicMessageChannel<Any?>(target as BinaryMessenger, channelName, codec)
        val input: MutableList<Any?> = ArrayList(listOf<Any?>(arg))
        val callback = ReplyCallback(DeviceSdkStopListener())
        channel.send(input, callback)
    }
}
