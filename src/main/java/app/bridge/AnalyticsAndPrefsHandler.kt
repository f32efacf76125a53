package app.bridge

import android.util.Log
import com.transsion.dalnolix.qiwo.DeviceUpgradeManager
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi
import io.flutter.plugins.sharedpreferences.SharedPreferencesPigeonOptions
import java.util.concurrent.TimeUnit

class AnalyticsAndPrefsHandler(val target: Any) : af.a_2.a_3<fe.a_2>, io.reactivex.ObservableOnSubscribe,
    BasicMessageChannel.MessageHandler<Any?> {

    /**
     * Registers the listener under "clx" first and falls back to "crash"; the new providers are
     * installed only if one registration returns non-null.
     */
    override fun a(provider: af.b_2<fe.a_2>) {
        target as je.d_2
        io.perfmark.b_2.a.b("AnalyticsConnector now available.")

        val analyticsConnector = provider.get()
        val crashlyticsOriginProvider = le.e_2(analyticsConnector)
        val analyticsListener = je.e_2()
        var registerAnalyticsConnectorListener: fe.b_2? =
            analyticsConnector.a("clx", analyticsListener)
        if (registerAnalyticsConnectorListener == null) {
            // Level 3 is Log.DEBUG, so this message is written only when debug logging is enabled
            // for the tag.
            if (android.util.Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d(
                    "FirebaseCrashlytics",
                    "Could not register AnalyticsConnectorListener with Crashlytics origin.",
                    null
                )
            }
            registerAnalyticsConnectorListener =
                analyticsConnector.a("crash", analyticsListener)
            if (registerAnalyticsConnectorListener != null) {
                Log.w(
                    "FirebaseCrashlytics",
                    "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
                    null
                )
            }
        }
        if (registerAnalyticsConnectorListener != null) {
            io.perfmark.b_2.a.b("Registered Firebase Analytics listener.")
            val sessionsProviderImpl = le.d_2()
            val breadcrumbsProviderImpl = le.c_2(
                crashlyticsOriginProvider,
                TimeUnit.MILLISECONDS
            )
            // Each entry of target.d is passed to the new sessions provider before target.c and
            // target.b are replaced, all under target's lock.
            synchronized(target) {
                for (dataCollectionListener in target.d) {
                    sessionsProviderImpl.a(dataCollectionListener)
                }
                analyticsListener.b = sessionsProviderImpl
                analyticsListener.a = breadcrumbsProviderImpl
                target.c = sessionsProviderImpl
                target.b = breadcrumbsProviderImpl
            }
            return
        }
        // Reached only when both the "clx" and "crash" registrations returned null.
        io.perfmark.b_2.a.d(
            "Could not register Firebase Analytics listener; a listener is already registered.",
            null
        )
    }

    override fun subscribe(emitter: io.reactivex.ObservableEmitter?) {
        DeviceUpgradeManager.runUpgrade(target as String?, emitter)
    }

    /**
     * Expects a two-element list of key and options; success replies with a one-element list
     * holding the value from api.n.
     */
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        val api = target as SharedPreferencesAsyncApi
        val args = message as List<Any?>
        val key = args[0] as String
        val options = args[1] as SharedPreferencesPigeonOptions
        val wrapped: List<Any?> = try {
            listOf(api.n(key, options))
        } catch (exception: Throwable) {
            w7.a_2.a(exception)
        }
        reply.reply(wrapped)
    }
}
