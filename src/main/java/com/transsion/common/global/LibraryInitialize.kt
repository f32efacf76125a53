package com.transsion.common.global

import android.app.Application
import androidx.camera.camera2.internal.c0_2
import androidx.camera.core.impl.utils.futures.j_2
import app.camera.InitRunnable
import com.transsion.baselib.update.UpdateUtil
import com.transsion.common.R
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.LoginDetectUtil
import java.util.Locale
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.error.KoinAppAlreadyStartedException
import org.koin.core.logger.Level

object LibraryInitialize {

    @JvmField
    var initState = 0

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
     * Call once per process: startKoin throws KoinAppAlreadyStartedException if a Koin application
     * is already started, and that exception passes to the caller.
     */
    @JvmStatic
    @Throws(KoinAppAlreadyStartedException::class)
    fun initialize(application: Application) {
        LogUtil.logInfo(message = "LibraryInitialize start")

        // KOIN
        startKoin {
            androidLogger(Level.INFO)
            // Registers the application as the Android context that Koin definitions can resolve.
            androidContext(application)
        }

        /***强制更新***/
        UpdateUtil.setForceQuitTextRes(R.string.common_quit_application)
        UpdateUtil.setNetworkErrorToastRes(null)
        // These update settings are applied before any init task is started below.
        UpdateUtil.setCustomDialogHandler(UpdateDialogHandler)

        val initEngine = c0_2(application, 1)
        // Only this task sets isWaitForStartupMonitor to true; the other two tasks pass false.
        InitTaskManager.runTask("initEngine", true, initEngine)

        val loginDetectUtil = Runnable { LoginDetectUtil.init() }
        InitTaskManager.runTask("LoginDetectUtil", false, loginDetectUtil)

        val registerActivityLifecycleCallbacks =
            j_2(application, 2)
        InitTaskManager.runTask(
            taskId = "registerActivityLifecycleCallbacks",
            isWaitForStartupMonitor = false,
            r = registerActivityLifecycleCallbacks
        )

        // Queued with addSubThreadJob instead of runTask.
        InitTaskManager.addSubThreadJob("screenWidth", InitRunnable(application, 3))

        LogUtil.logInfo(message = "LibraryInitialize end")
    }

}
