/*
 * Sets up the application process: it initialises logging, the Flutter engine, the crash handler,
 * the hub SDK and every Initialize provider found by ServiceLoader, then arms or cancels an hourly
 * step-reminder alarm and listens for system time changes. onConfigurationChanged replays
 * configuration changes to those providers. It tells Flutter about a new system language and
 * rebuilds the engine only when no CustomFlutterActivity is in the activity stack. The current
 * locale and screen size are kept in fields on LibraryInitialize between calls, so each change is
 * compared with the last one seen.
 */
package com.transsion.healthlife.application

import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.text.format.DateUtils
import android.util.Log
import com.elvishew.xlog.LogConfiguration
import com.elvishew.xlog.LogLevel
import com.elvishew.xlog.XLog
import com.elvishew.xlog.flattener.DefaultFlattener
import com.elvishew.xlog.printer.AndroidPrinter
import com.elvishew.xlog.printer.file.FilePrinter
import com.elvishew.xlog.printer.file.backup.NeverBackupStrategy
import com.elvishew.xlog.printer.file.clean.NeverCleanStrategy
import com.elvishew.xlog.printer.file.naming.DateFileNameGenerator
import com.transsion.baselib.update.UpdateUtil
import com.transsion.common.api.PalmIDUtil
import com.transsion.common.flutter.CustomFlutterActivity
import com.transsion.common.flutter.MainEngineManager
import com.transsion.common.global.Contants
import com.transsion.common.global.InitTaskManager
import com.transsion.common.global.LibraryInitialize
import com.transsion.common.step.HealthNotifyManager
import com.transsion.common.step.StepUtil
import com.transsion.common.utils.ActivityUtil
import com.transsion.common.oxygenbus.OxygenBusChannel
import com.transsion.common.utils.KolunDataChanelUtil
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.RemoteExceptionHandler
import com.transsion.healthlife.service.HealthReceiver
import com.transsion.hubsdk.TranHubSdkManager
import com.transsion.module.health.global.WholePlanManager
import com.transsion.spi.common.Initialize
import java.io.File
import java.util.Date
import java.util.ServiceLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import et.AppContextHolder
import timechange.TimeChangeRegistry
import app.view.transition.DensityHelper

class App : Application() {
    companion object {
        const val defaultValue = 0
    }

    override fun attachBaseContext(base: Context?) {
        // The application is stored before anything else runs, so code that reads
        // AppContextHolder.sApplication later (such as the receiver registration at the end of
        // onCreate) gets this instance.
        AppContextHolder.sApplication = this
        super.attachBaseContext(base)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LogUtil.logDebug("onConfigurationChanged:$newConfig")
        val applicationContext = this.applicationContext
        DensityHelper.setCustomDensity(applicationContext)

        // The step notification is refreshed on an IO coroutine, so reading today's steps does not
        // block the main thread. It is skipped when the Kolun data channel is supported.
        CoroutineScope(Dispatchers.IO).launch {
            if (!KolunDataChanelUtil.isSupportKolun()) {
                LogUtil.logInfo("")
                HealthNotifyManager.sendStepNotify(
                    applicationContext,
                    StepUtil.getTodaySteps()
                )
            }
        }

        // Each ServiceLoader.load call builds a fresh loader, so the provider instances here are
        // new objects, not the ones that received init in onCreate.
        val serviceLoader = ServiceLoader.load(Initialize::class.java, App::class.java.classLoader)
        for (initialize: Initialize in serviceLoader) {
            initialize.onConfigurationChanged(this, newConfig)
        }
        val newLocale = newConfig.locales[0] //获取新的语言环境对象

        //系统语言改变时，重新初始化引擎
        LogUtil.logDebug("new locale:$newLocale")
        // Only the language code is compared, so a change from en-US to en-GB leaves Flutter and
        // the engine untouched, while en to fr triggers both.
        if (newLocale.language != LibraryInitialize.defaultLocale.language) {
            LibraryInitialize.defaultLocale = newLocale

            val language = LibraryInitialize.defaultLocale.language
            val country = LibraryInitialize.defaultLocale.country
            val script = LibraryInitialize.defaultLocale.script


            //通知flutter语言改变，通知本地文件更新语言
            MainEngineManager.channel?.invokeMethod(
                "language_change",
                mapOf("languageCode" to language, "countryCode" to country, "script" to script)
            )

            //页面栈中没有CustomFlutterActivity时刷新引擎
            var hasCustomFlutterActivity = false
            val stack = ActivityUtil.activities
            LogUtil.logDebug("ActivityLife# getActivityStack:$stack")
            // map is used only for its side effect. Entries whose get() returns null are not
            // CustomFlutterActivity and leave the flag false.
            stack?.map {
                LogUtil.logDebug("ActivityLife# getActivityStack:" + it.get())
                if (it.get() is CustomFlutterActivity) {
                    hasCustomFlutterActivity = true
                }
            }
            // The top activity is checked separately, so a CustomFlutterActivity that is not in
            // the list still blocks the refresh.
            if (ActivityUtil.getTopActivity() is CustomFlutterActivity) {
                hasCustomFlutterActivity = true
            }
            LogUtil.logDebug("ActivityLife# hasCustomFlutterActivity:$hasCustomFlutterActivity")
            if (!hasCustomFlutterActivity) {
                // A failed refresh is logged and swallowed, so the rest of this method still runs.
                try {
                    MainEngineManager.refreshEngineIfMissing(this)
                } catch (e: Exception) {
                    LogUtil.logError("Error refreshEngine")
                }
            }
        }
        LogUtil.logDebug("newConfig.screenWidthDp:${newConfig.screenWidthDp}  newConfig.screenHeightDp:${newConfig.screenHeightDp}")
        // initState and retryCount hold the last seen width and height in dp. They are overwritten
        // and initialized is set only when either dimension differs.
        if (newConfig.screenWidthDp != LibraryInitialize.initState ||
            newConfig.screenHeightDp != LibraryInitialize.retryCount
        ) {
            LibraryInitialize.initState = newConfig.screenWidthDp
            LibraryInitialize.retryCount = newConfig.screenHeightDp
            LibraryInitialize.initialized = true
        }
    }

    override fun onCreate() {
        super.onCreate()
        DensityHelper.setCustomDensity(this)
        val enable = true
        val LOG_TAG = "HealthLifeXLog"
        //本地日志
        val logConfigBuilder = LogConfiguration.Builder()
        logConfigBuilder.tag("$LOG_TAG.full")
        // enable is a constant true, so thread info is always added to log lines.
        if (enable) {
            logConfigBuilder.enableThreadInfo()
        }
        val logConfig = logConfigBuilder.build()
        val path: String = "${externalCacheDir?.absolutePath}${File.separator}"
        Log.i("log", "path:$path")
        val filePrinterBuilder = FilePrinter.Builder(path)
        filePrinterBuilder.fileNameGenerator(DateFileNameGenerator())
        filePrinterBuilder.backupStrategy(NeverBackupStrategy())
        filePrinterBuilder.cleanStrategy(NeverCleanStrategy())
        filePrinterBuilder.flattener(DefaultFlattener())
        // Log output goes both to date-named files in the external cache directory and to logcat.
        // The never-backup and never-clean strategies mean these files are not rotated or deleted
        // by XLog.
        XLog.init(logConfig, filePrinterBuilder.build(), AndroidPrinter())
        //初始化flutterEngine
        MainEngineManager.initEngine(this)
        //app捕获异常
        Thread.setDefaultUncaughtExceptionHandler(RemoteExceptionHandler())

        TranHubSdkManager.getInstance().init(this)

        val versionName =
            packageManager.getPackageInfo(packageName, 0).versionName!!
        LogUtil.logDebug("Application onCreate, versionName=$versionName")
        UpdateUtil.releaseChannel = "release"
        UpdateUtil.versionConfigKey = "version_config"

        InitTaskManager.addInitTask(
            "initKolunChannel",
            false
        ) {
            KolunDataChanelUtil.isSupportKolun()
            // the health data service goes on the OS oxygen bus
            OxygenBusChannel.init()
        }
        LibraryInitialize.initialize(this)
        LogUtil.logDebug("Application onCreate, initialize start")
        val serviceLoader = ServiceLoader.load(Initialize::class.java, App::class.java.classLoader)
        // Providers are initialised in the order ServiceLoader yields them, after
        // LibraryInitialize.initialize has run.
        for (it: Initialize in serviceLoader) {
            LogUtil.logDebug("Application onCreate initializeLoader, it: $it")
            it.init(this)
        }
        LogUtil.logDebug("Application onCreate, initialize end")

        //计步提醒task
        CoroutineScope(Dispatchers.Default).launch {
            try {
                val alarmManager =
                    getSystemService(Context.ALARM_SERVICE) as AlarmManager
                //Intent负责指明要执行的操作，PendingIntent可以看成是对Intent的包装
                val alarmIntent = Intent(applicationContext, HealthReceiver::class.java)
                alarmIntent.action = "com.transsion.common.AlarmReceiver"
                // The cancel and setRepeating branches both build this same PendingIntent: same
                // request code, component and action. Because of that, cancel finds and removes an
                // alarm set by an earlier launch.
                val pendingIntent =
                    PendingIntent.getBroadcast(
                        applicationContext,
                        0x87,
                        alarmIntent,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )

                val kolunFeatures2 = KolunDataChanelUtil.getKolunFeatures()
                // Bit 3 of the Kolun feature mask decides the branch. For example, features 8 or
                // 12 cancel the alarm, while 0 or 7 schedule it.
                val isSupportStepTask = (kolunFeatures2 and (1 shl 3)) > 0

                if (isSupportStepTask) {
                    LogUtil.logDebug("")
                    //取消所有计步提醒闹钟
                    alarmManager.cancel(pendingIntent)
                } else {
                    //每一小时提醒一次
                    val currentTimeMillis = System.currentTimeMillis()
                    val hourMillis = DateUtils.HOUR_IN_MILLIS
                    // This rounds up to the next whole hour of epoch time. For example, with now
                    // at 10,000,000 ms, 10,000,000 % 3,600,000 = 2,800,000, and 3,600,000 −
                    // 2,800,000 + 10,000,000 = 10,800,000. When now is already exactly on the
                    // hour, the result is one hour later.
                    val startTime = hourMillis - currentTimeMillis % hourMillis + currentTimeMillis

                    val substringAfter =
                        "StepUtil# startTime:$startTime"
                    val split = Contants.getDateTimeFormat().format(Date())
                    XLog.log(LogLevel.INFO, "$split  $substringAfter")

                    // RTC_WAKEUP fires against wall-clock time and wakes the device. The interval
                    // of 1000 * 60 * 60 equals DateUtils.HOUR_IN_MILLIS.
                    alarmManager.setRepeating(
                        AlarmManager.RTC_WAKEUP,
                        startTime,
                        1000 * 60 * 60,
                        pendingIntent
                    )
                }
            } catch (e: Exception) {
                // Any failure while building or setting the alarm is only logged, so app startup
                // continues without the reminder.
                LogUtil.logError("${e.message}")
            }
        }

        //App计划数据初始化
        WholePlanManager.init(this)

        //注册广播，监听系统时间变化
        val intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_SHUTDOWN)
        intentFilter.addAction(Intent.ACTION_DATE_CHANGED)
        intentFilter.addAction(Intent.ACTION_TIME_CHANGED)
        // ACTION_TIME_TICK is delivered only to receivers registered at runtime, which is why
        // these actions are registered here and not in a manifest.
        intentFilter.addAction(Intent.ACTION_TIME_TICK)
        intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED)
        AppContextHolder.sApplication.registerReceiver(TimeChangeRegistry.receiver,
            intentFilter, Context.RECEIVER_EXPORTED)
        PalmIDUtil.init()
    }
}
