/*
 * Starts the MelriTec SDK once when the application starts. It plants a debug logger, builds the
 * SDK, and ties one of the SDK's services to whether any activity is visible. It then installs a
 * global RxJava error handler and finally publishes the instance in sdk. Call init before reading
 * sdk, which stays null until init finishes.
 */
package app.sdk

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.polidea.rxandroidble3.exceptions.BleException
import com.pritezo.melritec.sdk.cache.FcDatabase
import com.pritezo.melritec.sdk.exception.FcException
import com.pritezo.melritec.sdk.v2.FcSDK
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import options.SdkOptions
import timber.log.Timber
import java.util.concurrent.TimeoutException

/** Sets up logging, the MelriTec SDK and the RxJava error handler. */
object FcSdkManager {

    @JvmField
    val lock = Any()

    @Volatile
    @JvmField
    var sdk: FcSDK? = null

    @Volatile
    @JvmField
    var database: FcDatabase? = null

    @JvmStatic
    fun init(application: Application) {
        Timber.plant(Timber.DebugTree())

        // Merge the BLE log options into the current logger setup.
        val logOptions = lk.j0_2(3, 2, 2, true, false)
        val oldSetup = ok.q_2.c
        val newSetup = qk.a_2(3, 2, 2, true, false, oldSetup.f)
        ok.q_2.a("Received new options (%s) and merged with old setup: %s. New setup: %s", logOptions, oldSetup, newSetup)
        ok.q_2.c = newSetup

        val config = FcSDK.Builder(application).apply {
            enabled = true
            options = SdkOptions(509)
        }
        val sdkInstance = FcSDK(config)

        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            // Counts activities that have started but not yet stopped; the service is enabled when
            // the count rises from 0 to 1 and disabled when it falls back to 0.
            private var startedCount = 0
            override fun onActivityStarted(activity: Activity) {
                // Post-increment compares the old value, so only the first start (0 becomes 1)
                // enables the service.
                if (startedCount++ == 0) sdkInstance.component.firstService.value.setEnabled(true)
            }
            override fun onActivityStopped(activity: Activity) {
                // Pre-decrement compares the new value, so only the last stop (1 becomes 0)
                // disables it.
                if (--startedCount == 0) sdkInstance.component.firstService.value.setEnabled(false)
            }
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
            override fun onActivityResumed(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })

        // Error types handed to UndeliverableErrorHandler, which is installed before the SDK instance is
        // published.
        val ignoredErrors = HashSet<Class<out Throwable>>()
        ignoredErrors.addAll(
            listOf(
                BleException::class.java,
                FcException::class.java,
                TimeoutException::class.java,
                InterruptedException::class.java,
            ),
        )
        // Replaces any global RxJava error handler that was set earlier.
        RxJavaPlugins.setErrorHandler(UndeliverableErrorHandler(ignoredErrors))

        // Initializes the device connector eagerly.
        sdkInstance.deviceConnector.value
        // Assigned last, after the lifecycle callbacks, the error handler and the connector are
        // set up, so a non-null sdk means init has run to the end.
        sdk = sdkInstance
    }
}
