/*
 * Starts the app's libraries once per process: Koin with the application context, then
 * UpdateUtil's forced-update texts and custom dialog handler, then analytics setup, login
 * detection and activity lifecycle tracking, each handed to InitTaskManager under a task id. A
 * sub-thread job later overwrites the public fields with the screen size in dp and the current
 * locale, so readers see their initial values until that job has run.
 */
package com.transsion.common.global

import android.app.Application
import com.transsion.baselib.update.UpdateUtil
import com.transsion.baselib.utils.AthenaSender
import com.example.fl_a_analytics.AthenaConfig
import com.transsion.common.R
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.LoginDetectUtil
import config.AppConfig
import logger.AppLogger
import java.util.Locale
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.error.KoinAppAlreadyStartedException
import org.koin.core.logger.Level

object LibraryInitialize {

    /**
     * Despite its name, this holds the screen width in dp once the "screenWidth" job has run, and
     * 0 before then.
     */
    @JvmField
    var initState = 0

    /**
     * Likewise, this holds the screen height in dp after that job, not a count of retries.
     */
    @JvmField
    var retryCount = 0

    @JvmField
    var initialized = false

    /**
     * 默认语言设置
     * **/
    @JvmField
    var defaultLocale: Locale = Locale.getDefault()

    /**
     * A second call in the same process makes startKoin throw KoinAppAlreadyStartedException,
     * which is declared here for Java callers.
     */
    @JvmStatic
    @Throws(KoinAppAlreadyStartedException::class)
    fun initialize(application: Application) {
        LogUtil.logInfo("LibraryInitialize start")

        // KOIN
        startKoin {
            androidLogger(Level.INFO)
            androidContext(application)
        }

        /***强制更新***/
        UpdateUtil.forceQuitTextRes = R.string.common_quit_application
        UpdateUtil.networkErrorToastRes = null
        UpdateUtil.customDialogHandler = UpdateDialogHandler

        val initEngine = Runnable {
            // The same 8278 is passed to AppLogger.init below and is the Flutter analytics plugin's
            // app id, so change all three together.
            AthenaSender.athenaDeviceType = 8278
            AthenaConfig.appId = 8278
            AppLogger.init(application, application.packageName, 8278, true)
            AppConfig.environment = "online"
        }
        // Of the three runTask calls, only this one passes isWaitForStartupMonitor as true; the
        // other two pass false.
        InitTaskManager.runTask("initEngine", true, initEngine)

        val loginDetectUtil = Runnable { LoginDetectUtil.init() }
        InitTaskManager.runTask("LoginDetectUtil", false, loginDetectUtil)

        val registerActivityLifecycleCallbacks =
            Runnable { application.registerActivityLifecycleCallbacks(ActivityLifecycleTracker()) }
        InitTaskManager.runTask(
            taskId = "registerActivityLifecycleCallbacks",
            isWaitForStartupMonitor = false,
            r = registerActivityLifecycleCallbacks
        )

        InitTaskManager.addSubThreadJob("screenWidth") {
            val displayMetrics = application.resources.displayMetrics
            // Dividing pixels by density gives dp, so 1080 px at density 3.0 becomes 360; toInt
            // drops any fraction.
            initState = (displayMetrics.widthPixels / displayMetrics.density).toInt()
            retryCount = (displayMetrics.heightPixels / displayMetrics.density).toInt()
            defaultLocale = Locale.getDefault()
        }

        LogUtil.logInfo("LibraryInitialize end")
    }

}
