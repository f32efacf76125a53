package app.ota2

import com.pritezo.melritec.sdk.v2.ota.OtaErrorHandler
import com.pritezo.melritec.sdk.v2.ota.OtaManager
import com.pritezo.melritec.sdk.v2.ota.OtaResponseHandler
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.CompletableOnSubscribe
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi
import io.flutter.plugins.sharedpreferences.SharedPreferencesPigeonOptions
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoFinally
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.internal.functions.Functions

/**
 * Bound to either an OTA session (subscription side) or a shared preferences API (message side).
 */
class OtaBridgeHandler(private val owner: Any) : CompletableOnSubscribe,
    BasicMessageChannel.MessageHandler<Any?> {
    /**
     * The notify stream is subscribed before the start command is sent, so replies to that command
     * are already observed. It times out after 10 seconds.
     */
    override fun subscribe(emitter: CompletableEmitter) {
        val session = owner as OtaManager.OtaSession
        try {
            val observable = ObservableDoFinally(
                session.notifyObservable!!.timeout(10, TimeUnit.SECONDS),
                FinallyCompleteAction(emitter)
            ).subscribe(OtaResponseHandler<ByteArray>(session), OtaErrorHandler, Functions.EMPTY_ACTION)
            // Cancelling the emitter disposes the observer, which also fires the finally action
            // that completes the emitter.
            emitter.setCancellable(DisposableCanceller(observable as LambdaObserver<*>))
            try {
                // A failure while sending goes to the emitter as an error, and the subscription
                // above stays in place until it ends.
                session.sendPendingChunks(OtaCommands.buildStartCommand())
            } catch (e: Exception) {
                emitter.tryOnError(e)
            }
        } catch (e: Exception) {
            emitter.tryOnError(e)
        }
    }

    override fun onMessage(
        message: Any?,
        reply: BasicMessageChannel.Reply<Any?>
    ) {
        // The arguments arrive in a fixed order: a String key, then a Boolean value, then the
        // options. On success the reply is a one-element list holding null. Any throwable is
        // passed to w7.a_2.a instead of propagating.
        val api = owner as SharedPreferencesAsyncApi
        val companion = SharedPreferencesAsyncApi.Companion
        val args = message as List<*>
        val key = args[0] as String
        val value = args[1] as Boolean
        val allowList = args[2] as SharedPreferencesPigeonOptions
        val result =
            try {
                api.b(key, value, allowList)
                listOf(null)
            } catch (throwable: Throwable) {
                w7.a_2.a(throwable)
            }
        reply.reply(result)
    }
}
