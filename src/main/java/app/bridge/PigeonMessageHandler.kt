package app.bridge

import android.os.Bundle
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WeatherUnit
import com.transsion.dalnolix.qiwo.DeviceSDKProxy
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi
import io.flutter.plugins.sharedpreferences.SharedPreferencesPigeonOptions

/**
 * target is cast to a different type in each override, so only the method matching its actual type
 * can succeed.
 */
class PigeonMessageHandler(private val target: Any) : le.a_2, io.reactivex.CompletableOnSubscribe,
    BasicMessageChannel.MessageHandler<Any?> {

    override fun a(bundle: Bundle?) {
        (target as je.d_2).b.a(bundle)
    }

    override fun subscribe(emitter: io.reactivex.CompletableEmitter?) {
        DeviceSDKProxy.setWeatherUnit2(target as WeatherUnit?, emitter)
    }

    /**
     * The casts run outside the try, so a message that is not a three-element list throws here and
     * no reply is sent.
     */
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        val api = target as SharedPreferencesAsyncApi
        val args = message as List<Any?>
        val key = args[0] as String
        val values = args[1] as List<String>
        val options = args[2] as SharedPreferencesPigeonOptions
        val wrapped: List<Any?> = try {
            api.h(key, values, options)
            // Success replies with a one-element list holding null; on failure the result of
            // w7.a_2.a is replied instead.
            listOf<Any?>(null)
        } catch (exception: Throwable) {
            w7.a_2.a(exception)
        }
        reply.reply(wrapped)
    }
}
