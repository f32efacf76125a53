/*
 * Adapts one stored target object to three callbacks: a deferred-component callback, a
 * timeout-or-exception runnable and a Flutter message handler. Each method casts target to the
 * type its own role needs. A given instance therefore works only in the role that matches the
 * object it was built with.
 */
package messaging

import android.util.Log
import app.net.FlowUtils
import com.transsion.hubsdk.common.bp.TranTimeOutOrExceptionExecute
import com.transsion.hubsdk.core.media.TranThubAudioManager
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi
import io.flutter.plugins.sharedpreferences.SharedPreferencesPigeonOptions
import messaging.a_2
import messaging.d_2

class NativeMessageHandler(private val target: Any?) :
    af.a_2.a_3<a_2>,
    TranTimeOutOrExceptionExecute.TimeOutAndExceptionRunnable,
    BasicMessageChannel.MessageHandler<Any?> {

    override fun a(provider: af.b_2<a_2>) {
        val proxy = target as d_2
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
        }
        val component = provider.get()
        proxy.b.set(component)
    }

    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        val api = target as SharedPreferencesAsyncApi
        val args = message as List<Any?>
        val keyArg = args[0] as String
        val optionsArg = args[1] as SharedPreferencesPigeonOptions
        // The result of k is wrapped as a one-element list, and any Throwable becomes the
        // FlowUtils error list instead, so reply is called exactly once either way.
        val wrapped: List<Any?> = try {
            val output = api.k(keyArg, optionsArg)
            listOf(output)
        } catch (exception: Throwable) {
            FlowUtils.toErrorList(exception)
        }
        reply.reply(wrapped)
    }

    override fun run(): Any? {
        return TranThubAudioManager.D(target as TranThubAudioManager)
    }
}
