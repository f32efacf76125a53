/*
 * Builds and posts the app's health notifications: a goal-reached card with a rendered ring image,
 * a sport-plan card, and a step-count card that can also serve as a Service's foreground
 * notification. Each path registers its channel and fills a small and usually a big RemoteViews
 * layout, chosen by isOsFifteenSupported. It then attaches a launch PendingIntent and posts under
 * a fixed id per kind, so a new post replaces the previous one of that kind. Goal-reached cards
 * are limited to one per goal type per calendar day through timestamps kept in DataStoreUtil. Step
 * totals, calories and the goal live in shared mutable fields that sendStepNotify and
 * startForegroundNotification write before showStepNotification reads them.
 */
package com.transsion.common.step

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.view.View
import android.widget.RemoteViews

import androidx.core.app.NotificationManagerCompat

import com.caltenex.c0.CommonHelpers
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.R
import com.transsion.common.db.entity.ThreeCircleEntity
import com.transsion.common.flutter.FlutterDataUtil
import com.transsion.common.global.Contants
import com.transsion.common.api.BoolLogHelper
import com.transsion.common.api.ErrorLogConsumer
import com.transsion.common.api.ServiceLoaderUtil
import com.transsion.common.utils.ActivityUtil
import com.transsion.common.utils.DateUtil
import com.transsion.common.utils.KolunDataChanelUtil
import com.transsion.common.utils.KolunDataChanelUtil.isSupportKolun
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.LogWriter
import com.transsion.common.utils.createNotification
import com.transsion.common.view.ThreeCircleView
import com.transsion.spi.sport.ISportTodayDistSpi
import com.transsion.watchute.WatchCameraCallback

import app.valmebex.DebugLogger
import filelog.FileLog
import logging.LogFormatter

import java.text.DecimalFormat
import java.util.Calendar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

object HealthNotifyManager {

    /**
     * Each notification kind has its own id, so posting that kind again replaces the earlier card
     * instead of adding another.
     */
    private const val THREE_CIRCLE_NOTIFY_ID = 0x2004
    private const val SPORT_PLAN_NOTIFY_ID = 0x2008
    private const val STEP_NOTIFY_ID = 0x2001
    /**
     * Carries the isClosed flag from switchPermanentNotify to collectors; with no replay, a value
     * emitted while nobody collects is lost.
     */
    val notifyFlow = MutableSharedFlow<Boolean>()

    private const val THREE_CIRCLE_NOTIFY_CHANNEL_ID = "three_circle_notification_new"
    /**
     * Set once the goal channel is registered, so later calls in the same process skip
     * re-registering it; it is reset only when the process restarts.
     */
    private var threeCircleChannelCreated = false

    private const val HEALTH_NOTIFY_CHANNEL_ID = "health_notification_new"

    private const val SPORT_PLAN_NOTIFY_CHANNEL_ID = "sport_plan_notification_new"
    
    /**
     * Formats distances with at most two decimals and no trailing zeros, e.g. 4.5 gives "4.5", 6.0
     * gives "6" and 1.234 gives "1.23".
     */
    private val decimalFormat by lazy { DecimalFormat("0.##") }

    suspend fun sendThreeCircleNotify(
        context: Application,
        type: String,
        times: Long
    ) {
        // Today's ring totals and goals are read before the switch check, so the query runs even
        // when reminders are off.
        val threeCircleGoal = FlutterDataUtil.queryThreeCircleData(System.currentTimeMillis())
        // The reminder switch defaults to on when it has never been stored.
        val remind = DataStoreUtil.output(
            context.applicationContext,
            "key_three_circle_remind_switch",
            true
            )
        BoolLogHelper.logDebug("HealthNotifyManager, isRemind: ", remind, LogUtil)
        if (!remind) {
            return
        }

        val appContext = context.applicationContext
        // For a known type a card is sent only when hasSendNotify reports none went out today, and
        // the type is stamped right after. An unknown type matches no branch, so nothing is sent
        // and hasSendNotify's exception is never reached.
        when (type) {
            "durations" -> {
                val last = hasSendNotify(appContext, "durations")
                if (!last) {
                    val healthTemplate = context.getString(R.string.common_duration_global_reached)
                    sendThreeCircleNotification(appContext, times, threeCircleGoal, healthTemplate)
                    recordAchieveGoalNotify(appContext, "durations")
                }
            }

            "calories" -> {
                val last = hasSendNotify(appContext, "calories")
                if (!last) {
                    val threeCircleTemplate = context.getString(R.string.common_calorie_global_reached)
                    sendThreeCircleNotification(
                        appContext,
                        times,
                        threeCircleGoal,
                        threeCircleTemplate
                        )
                    recordAchieveGoalNotify(appContext, "calories")
                }
            }

            "all" -> {
                val last = hasSendNotify(appContext, "all")
                if (!last) {
                    val allGoalReached = context.getString(R.string.common_all_global_reached)
                    sendThreeCircleNotification(appContext, times, threeCircleGoal, allGoalReached)
                    recordAchieveGoalNotify(appContext, "all")
                }
            }

            "steps" -> {
                val last = hasSendNotify(appContext, "steps")
                if (!last) {
                    val stepGoalReached = context.getString(R.string.common_step_global_reached)
                    sendThreeCircleNotification(
                        appContext,
                        times,
                        threeCircleGoal,
                        stepGoalReached
                        )
                    recordAchieveGoalNotify(appContext, "steps")
                }
            }
        }

        // The last-remind time is written on every call that passes the switch check, including
        // calls where the type was already notified today or is unknown.
        DataStoreUtil.input(context, "key_three_circleremind_time", System.currentTimeMillis())
    }
    
    /**
     * Stores the current time as the type's last-sent time. "all" also stamps the three single
     * keys, so after the combined card no steps, calories or durations card goes out the same day;
     * any other type stores nothing.
     */
    private suspend fun recordAchieveGoalNotify(context: Context, type: String) {
        LogUtil.logDebug("$type")
        val time = System.currentTimeMillis()
        when (type) {
            "steps" -> {
                DataStoreUtil.input(context, "health_last_notify_step", time)
            }
    
            "calories" -> {
                DataStoreUtil.input(context, "health_last_notify_calories", time)
            }
    
            "durations" -> {
                DataStoreUtil.input(context, "health_last_notify_durations", time)
            }
    
            "all" -> {
                DataStoreUtil.input(context, "health_last_notify_all", time)
                DataStoreUtil.input(context, "health_last_notify_step", time)
                DataStoreUtil.input(context, "health_last_notify_calories", time)
                DataStoreUtil.input(context, "health_last_notify_durations", time)
            }
        }
    }
    
    /**
     * Compares the stored time with now through DateUtil.isSameDay; the default 0L is never today,
     * so a type that was never sent reads as false. "steps" maps to key health_last_notify_step,
     * the same key recordAchieveGoalNotify writes, and any unlisted type throws
     * IllegalArgumentException.
     */
    private suspend fun hasSendNotify(context: Context, type: String): Boolean {
        return when (type) {
            "steps" -> {
                DateUtil.isSameDay(
                    DataStoreUtil.output(context, "health_last_notify_step", 0L),
                    System.currentTimeMillis()
                )
            }
    
            "calories" -> {
                DateUtil.isSameDay(
                    DataStoreUtil.output(context, "health_last_notify_calories", 0L),
                    System.currentTimeMillis()
                )
            }
    
            "durations" -> {
                DateUtil.isSameDay(
                    DataStoreUtil.output(
                        context,
                        "health_last_notify_durations",
                        0L
                    ),
                    System.currentTimeMillis()
                )
            }
    
            "all" -> {
                DateUtil.isSameDay(
                    DataStoreUtil.output(context, "health_last_notify_all", 0L),
                    System.currentTimeMillis()
                )
            }
    
            else -> throw IllegalArgumentException(
                "You must use type in [steps, calories, durations, all], error goal type: $type"
            )
        }
    }
    
    /**
     * Renders the three-ring progress into a bitmap and shows it with the reached text, but posts
     * only when times falls on the current day. For an earlier day the notification is built and
     * dropped, while the caller still records the type as sent.
     */
    private fun sendThreeCircleNotification(
        context: Context,
        times: Long,
        datasBean: ThreeCircleEntity,
        reachedText: String,
    ) {
        LogUtil.logInfo("$reachedText")
        val notificationManager = NotificationManagerCompat.from(context)
        
        if (!threeCircleChannelCreated) {
            threeCircleChannelCreated = true
            val channel = NotificationChannel(
                THREE_CIRCLE_NOTIFY_CHANNEL_ID,
                context.getString(R.string.common_three_circle),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.setShowBadge(false)
            notificationManager.createNotificationChannel(channel)
        }

        val isOsFifteen = isOsFifteenSupported()
        val remoteView = RemoteViews(
            context.packageName,
            if (isOsFifteen) R.layout.three_circle_notification_os_fifteen else R.layout.three_circle_notification
        )
        val bigRemoteView = if (isOsFifteen) RemoteViews(
            context.packageName,
            R.layout.three_circle_notification_big_os_fifteen
        ) else remoteView

        val threeCircleView = ThreeCircleView(context)
        // Each ring gets current divided by goal as a float, e.g. 6000 steps of an 8000 goal gives
        // 0.75; the no-animation setter means a single draw captures the final state.
        threeCircleView.setDataNoAnim(
            datasBean.threeCircleSteps.toFloat() / datasBean.stepGoal,
            datasBean.threeCircleCalories.toFloat() / datasBean.caloriesGoal,
            datasBean.threeCircleDurations.toFloat() / datasBean.durationsGoal
        )
        
        // RemoteViews cannot host a custom view, so the ring view is measured and laid out at a
        // fixed size from CommonHelpers.toPixels(40). Its width and height stay zero until layout
        // runs, and Bitmap.createBitmap rejects a zero size.
        val measuredWidth = CommonHelpers.toPixels(40)
        val measuredHeight = CommonHelpers.toPixels(40)
        threeCircleView.measure(
            View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(measuredHeight, View.MeasureSpec.EXACTLY)
        )
        threeCircleView.layout(0, 0, threeCircleView.measuredWidth, threeCircleView.measuredHeight)
        
        // 将三环视图绘制为Bitmap，供RemoteViews显示
        val bitmap = Bitmap.createBitmap(
            threeCircleView.width,
            threeCircleView.height,
            Bitmap.Config.ARGB_8888
        )
        
        val canvas = Canvas(bitmap)
        // The transparent fill leaves only the rings visible over the notification background.
        canvas.drawColor(android.graphics.Color.TRANSPARENT)
        threeCircleView.draw(canvas)
        
        remoteView.setImageViewBitmap(R.id.iv_three_circle, bitmap)
        bigRemoteView.setImageViewBitmap(R.id.iv_three_circle, bitmap)
        remoteView.setTextViewText(R.id.tv_content, reachedText)
        bigRemoteView.setTextViewText(R.id.tv_content, reachedText)
        remoteView.setTextViewText(
            R.id.tv_circle_title,
            context.getString(R.string.common_goal_achieved)
        )
        bigRemoteView.setTextViewText(
            R.id.tv_circle_title,
            context.getString(R.string.common_goal_achieved)
        )
        LogUtil.logDebug("$remoteView")
        val builder = createNotification(
            context,
            THREE_CIRCLE_NOTIFY_CHANNEL_ID,
            ongoing = false
        )
        builder.setContentText(reachedText)

        val launchPending = PendingIntent.getActivity(
            context,
            0x23e,
            ActivityUtil.createLaunchIntent(context),
            PendingIntent.FLAG_IMMUTABLE
        )
        builder.setContentIntent(launchPending)
        // On the OS 15 layouts a separate expanded view is used and the small view gets a live
        // relative timestamp; from Android 12 (S) the same small view doubles as the expanded one;
        // below S no custom expanded view is set.
        if (isOsFifteen) {
            bindRelativeTime(remoteView)
            builder.setCustomBigContentView(bigRemoteView)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder.setCustomBigContentView(remoteView)
        }
        builder.setCustomContentView(remoteView)
        // Skipping events from an earlier day keeps a stale goal from being announced; in that
        // case sentLog stays empty.
        val isSameDay = DateUtil.isSameDay(times, System.currentTimeMillis())
        var sentLog = ""
        if (isSameDay) {
            val notification = builder.build()
            LogUtil.logDebug("$notification")
            notificationManager.notify(THREE_CIRCLE_NOTIFY_ID, notification)
            sentLog = "$notification"
        }
        LogUtil.logDebug(sentLog)
    }
    
    /** Whether the workout service's notification is up (the sport service sets it). */
    @Volatile
    var sportServiceNotifying = false
        private set

    /**
     * The sport service calls this to set the flag; the field is volatile, so a write from that
     * service's thread is seen by readers on other threads.
     */
    fun setServiceNotifying(notifying: Boolean) {
        sportServiceNotifying = notifying
    }

    /**
     * 检查是否支持OS 15系统
     */
    fun isOsFifteenSupported(): Boolean {
        val isKolun = KolunDataChanelUtil.isSupportKolun()
        LogWriter.logWarn("isKolun:${isKolun}")
        // SDK_INT above 34 means API 35 or later, and Kolun support must hold too, so a Kolun
        // device on API 34 still gets the older layouts.
        val isOsFifteen = Build.VERSION.SDK_INT > 34
        LogWriter.logWarn("isOsFifteen:${isOsFifteen}")
        return isKolun && isOsFifteen
    }

    /**
     * Emits from a new IO-scope coroutine so callers need not suspend; on this flow, which has no
     * buffer, emit waits until every current collector has taken the value.
     */
    fun switchPermanentNotify(isClosed: Boolean) {
        ErrorLogConsumer.logInfo("", isClosed, LogUtil)
        CoroutineScope(Dispatchers.IO).launch {
            notifyFlow.emit(isClosed)
        }
    }

    /**
     * Posts the plan card at high importance, with the given drawable resource and text in both
     * views. The channel is registered on every call; for an existing id Android keeps the one
     * channel rather than making a second. Below Android 12 only the small view is attached, and
     * on OS 15 only the small view gets the relative time.
     */
    fun sendSportPlanNotify(application: Application, drawable: Int, content: String) {
        LogUtil.logInfo("$content")
        val notificationManager = NotificationManagerCompat.from(application)
        val name = application.getString(R.string.common_sport_plan)
        val channel = NotificationChannel(
            SPORT_PLAN_NOTIFY_CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH
        )
        channel.setShowBadge(false)
        notificationManager.createNotificationChannel(channel)

        val isOsFifteen = isOsFifteenSupported()

        val remoteView = RemoteViews(
            application.packageName,
            if (isOsFifteen) R.layout.sport_plan_os_fifteen_small_notification else R.layout.sport_plan_small_notification
        )
        remoteView.setImageViewResource(R.id.iv_sport_plan, drawable)
        remoteView.setTextViewText(R.id.tv_sport_plan_title, name)
        remoteView.setTextViewText(R.id.tv_sport_plan, content)
        val bigRemoteView = RemoteViews(
            application.packageName,
            if (isOsFifteen) R.layout.sport_plan_os_fifteen_big_notification else R.layout.sport_plan_big_notification
        )
        bigRemoteView.setImageViewResource(R.id.iv_sport_plan, drawable)
        bigRemoteView.setTextViewText(R.id.tv_sport_plan_title, name)
        bigRemoteView.setTextViewText(R.id.tv_sport_plan, content)

        LogUtil.logDebug("$remoteView")
        val builder = createNotification(
            application,
            SPORT_PLAN_NOTIFY_CHANNEL_ID
        )

        val launchPending = PendingIntent.getActivity(
            application,
            0x23e,
            ActivityUtil.createLaunchIntent(application),
            PendingIntent.FLAG_IMMUTABLE
        )
        builder.setContentIntent(launchPending)
        if (isOsFifteen) {
            bindRelativeTime(remoteView)
            builder.setCustomContentView(remoteView)
            builder.setCustomBigContentView(bigRemoteView)
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                builder.setCustomBigContentView(bigRemoteView)
            }
            builder.setCustomContentView(remoteView)
        }

        val notification = builder.build()

        LogUtil.logDebug("$notification")
        notificationManager.notify(SPORT_PLAN_NOTIFY_ID, notification)

        LogUtil.logDebug("$notification")
    }

    /**
     * On Kolun devices the step card goes out at once, and the send time is saved on an IO
     * coroutine without waiting for it. Otherwise runBlocking holds the calling thread until the
     * show-step switch (default on) is read, and the card is sent only if it is on; a non-Service
     * context is only logged first.
     */
    fun sendTodayTotalNotify(context: Context, step: Int) {
        if (isSupportKolun()) {
            val appContext = context.applicationContext
            sendStepNotify(appContext, step)
            CoroutineScope(Dispatchers.IO).launch {
                val time = System.currentTimeMillis()
                DataStoreUtil.input(context, "key_today_step_remind_time", time)
            }
            return
        }
        if (context !is Service) {
            LogUtil.logInfo("")
        }

        runBlocking {
            val isShowStepNotification =
                isSupportKolun().not() && DataStoreUtil.output(context, "key_show_step_notification", true)
            if (isShowStepNotification.not()) {
                return@runBlocking
            }
            val appContext = context.applicationContext
            sendStepNotify(appContext, step)
        }
    }

    /**
     * 绑定相对时间到RemoteViews
     */
    private fun bindRelativeTime(remoteView: RemoteViews) {
        // When the views are applied, RemoteViews calls setTime(long) and
        // setShowRelativeTime(boolean) by name on the view with id time. Every layout passed here
        // must contain that view with those methods, or applying the views fails.
        val timeViewId = R.id.time
        remoteView.setLong(timeViewId, "setTime", System.currentTimeMillis())
        remoteView.setBoolean(timeViewId, "setShowRelativeTime", true)
    }

    /**
     * Shows nothing when StepUtil.checkActivityPermission reports the recognition permission
     * missing. Each ISportTodayDistSpi service found is asked for today's workout steps, distance
     * and calories, and a later non-null answer overwrites an earlier one. The ring totals are
     * then read on a GlobalScope coroutine and stored in the shared fields, and the card is built
     * on the main thread.
     */
    fun sendStepNotify(context: Context, step: Int) {
        val isGranted = StepUtil.checkActivityPermission(context)
        BoolLogHelper.logDebug("sendStepNotify isGranted=", isGranted, LogUtil)
        if (!isGranted) {
            LogUtil.logInfo("no recognition permission, return")
            return
        }
        LogUtil.logInfo("sendStepNotify $step,$foregroundEnabled")
        var sportRecognitionStep = 0
        var sportRecognitionDist = 0f
        var sportRecognitionCal = 0
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val startTime = calendar.timeInMillis
        // 86399999 ms is one day minus one millisecond, so the window runs from local midnight to
        // 23:59:59.999 of the same day.
        val endTime = startTime + 86399999L
        for (spi in ServiceLoaderUtil.loadServices<ISportTodayDistSpi>(
            this::class.java,
            ISportTodayDistSpi::class.java,
            "load(ISportTodayDistSpi:\u2026is.javaClass.classLoader)"
        )) {
            spi.getTodayStepDistCal(startTime, endTime)?.also {
                sportRecognitionStep = it.first
                sportRecognitionDist = it.second
                sportRecognitionCal = it.third
            }
        }

        LogUtil.logInfo(
            "sendStepNotify sportStep=$sportRecognitionStep,sportDistance=$sportRecognitionDist," +
                    "sportCalories=$sportRecognitionCal"
        )
        GlobalScope.launch {
            val dayStepCal =
                FlutterDataUtil.queryThreeCircleData(System.currentTimeMillis())
            stepGoal = dayStepCal.stepGoal
            calories = dayStepCal.threeCircleCalories
            todayStep = dayStepCal.threeCircleSteps
            withContext(Dispatchers.Main) {
                // Workout steps are subtracted so that only plain walking is converted at 0.75 m
                // per step, and the workout distance is then added back. For example, 8000 total,
                // 2000 workout steps and 1.5 km give 6000*0.75/1000 + 1.5 = 6.0 km. A negative
                // difference is clamped to 0, and the card still shows the full todayStep count.
                var realSteps = todayStep - sportRecognitionStep
                if (realSteps < 0) realSteps = 0
                val distance = (realSteps * 0.75f / 1000f) + sportRecognitionDist
                BoolLogHelper.logDebug("isKolun()= ", isSupportKolun(), LogUtil)
                showStepNotification(
                    context, todayStep, stepGoal,
                    distance, "sendStepNotify"
                )
            }
        }
    }

    /**
     * Shared state written by sendStepNotify and startForegroundNotification from their coroutines
     * and read by showStepNotification, which takes calories from here rather than from a
     * parameter; stepGoal stays 4000 until the first query.
     */
    var todayStep = 0
    var calories = 0
    var stepGoal = 4000
    /**
     * When true, showStepNotification returns at once for a Service context.
     */
    private var foregroundEnabled = false
    /**
     * Guards the step channel so it is registered once per process, like the goal channel.
     */
    private var stepChannelCreated = false
    /**
     * First appends a timestamped line with the arguments to FileLog, then fills both step layouts
     * from step, calories and distanceNum and builds the notification. A non-Service context posts
     * it with notify when the show switch is on or the device is Kolun. A Service calls
     * startForeground only on non-Kolun devices with the switch on.
     */
    fun showStepNotification(
        context: Context, step: Int,
            goalStep: Int, distanceNum: Float, reason: String
    ) {
        val content = "$reason, context: $context, step: $step, goalStep: $goalStep, distanceNum: $distanceNum"
        val logLine = WatchCameraCallback.formatNow(Contants.getDateFormat()) + "  " + content
        FileLog.init()
        FileLog.instance.log(4, logLine)
        
        if (context is Service && foregroundEnabled) {
            LogUtil.logInfo("")
            return
        }

        val notificationManager = NotificationManagerCompat.from(context)
        
        if (!stepChannelCreated) {
            stepChannelCreated = true
            val channel = NotificationChannel(
                HEALTH_NOTIFY_CHANNEL_ID,
                context.getString(R.string.common_step),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.setShowBadge(false)
            notificationManager.createNotificationChannel(channel)
        }

        val isOsFifteen = isOsFifteenSupported()

        // OS15使用特定布局，其他使用原有布局
        val smallLayout = if (isOsFifteen) R.layout.step_small_os_fifteen_notification else R.layout.step_small_notification
        val bigLayout = if (isOsFifteen) R.layout.step_big_os_fifteen_notification else R.layout.step_big_notification

        //通知栏展示样式
        val iStepRemoteView =
            RemoteViews(context.packageName, smallLayout)
        val bigStepRemoteView: RemoteViews =
            RemoteViews(context.packageName, bigLayout)

        // The OS 15 expanded layout shows steps and calories on one line, separated by four
        // spaces; the older layouts fill separate step and kcal fields.
        if (isOsFifteen) {
            bigStepRemoteView.setTextViewText(
                R.id.tv_step_kcal,
                "${step} ${context.getString(R.string.common_step)}    $calories ${context.getString(R.string.common_kcal)}"
            )
        } else {
            //展开通知栏文字显示
            bigStepRemoteView.setTextViewText(R.id.tvStepNum, step.toString())
            bigStepRemoteView.setTextViewText(R.id.tvKcal, calories.toString())
        }

        iStepRemoteView.setTextViewText(R.id.tvStepNum, step.toString())
        iStepRemoteView.setTextViewText(R.id.tvKcal, calories.toString())


        // A non-zero distance is shown as the distance label, the number through decimalFormat and
        // the km label; zero takes a separate branch that adds no km label.
        val distanceShow = if (distanceNum == 0f) context.getString(R.string.common_distance) +
                "" + ("".format(distanceNum))
        else
            context.getString(R.string.common_distance) +
                    "" + (decimalFormat.format(distanceNum) + "" + context.getString(R.string.common_km))
        bigStepRemoteView.setTextViewText(R.id.tvDistance, distanceShow)
        iStepRemoteView.setTextViewText(R.id.tvDistance, distanceShow)

        LogFormatter.log("globalStep=", goalStep, LogUtil)
        // A goal of 0 or less would divide by zero below, so the bar stays empty and the percent
        // reads "--%".
        if (goalStep <= 0) {
            iStepRemoteView.setProgressBar(R.id.progress, 100, 0, false)
            bigStepRemoteView.setProgressBar(R.id.progress, 100, 0, false)
            bigStepRemoteView.setTextViewText(R.id.tvPercent, "--%")
            iStepRemoteView.setTextViewText(R.id.tvPercent, "--%")
        } else if (step < goalStep) {
            iStepRemoteView.setProgressBar(R.id.progress, goalStep, step, false)
            bigStepRemoteView.setProgressBar(R.id.progress, goalStep, step, false)
            // Below the goal the bar uses the goal as its max, and the percent uses integer
            // division, e.g. 3000*100/4000 gives 75% and 3999 of 4000 gives 99%.
            bigStepRemoteView.setTextViewText(R.id.tvPercent, "${step * 100 / goalStep}%")
            iStepRemoteView.setTextViewText(R.id.tvPercent, "${step * 100 / goalStep}%")
        } else {
            // At or over the goal, the bar and the text are capped at 100%.
            iStepRemoteView.setProgressBar(R.id.progress, 100, 100, false)
            bigStepRemoteView.setProgressBar(R.id.progress, 100, 100, false)
            bigStepRemoteView.setTextViewText(R.id.tvPercent, "100%")
            iStepRemoteView.setTextViewText(R.id.tvPercent, "100%")
        }

        // Kolun devices pass the Kolun flag as true and the big-notification flag as false to
        // createNotification; other devices pass the reverse.
        val canShowBigNotification = !isSupportKolun()
        val builder = createNotification(
            context,
            HEALTH_NOTIFY_CHANNEL_ID,
            isSupportKolun(),
            canShowBigNotification
        )

        val launchPending = PendingIntent.getActivity(
            context,
            0x23e,
            ActivityUtil.createLaunchIntent(context),
            PendingIntent.FLAG_IMMUTABLE
        )
        builder.setContentIntent(launchPending)
        if (isOsFifteen) {
            bindRelativeTime(iStepRemoteView)
            builder.setCustomBigContentView(bigStepRemoteView)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder.setCustomBigContentView(bigStepRemoteView)
        }
        builder.setCustomContentView(iStepRemoteView)
        val notification = builder.build()
        // runBlocking waits on the calling thread for the DataStore read of the show switch; when
        // called from sendStepNotify, that is the main thread.
        runBlocking {
            val isShowStepNotification = DataStoreUtil.output(context, "key_show_step_notification", true)
            val showStepNotification =
                isSupportKolun() || isShowStepNotification
            if (context !is Service) {
                BoolLogHelper.logDebug("startForeground, isShowStepNotification = ", showStepNotification, LogUtil)
                if (showStepNotification) {
                    notificationManager.notify(STEP_NOTIFY_ID, notification)
                }
            } else {
                // The looked-up layout id is only written to the log.
                val layoutId = context.resources.getIdentifier("step_source_dialog", "layout", context.packageName)
                LogUtil.logInfo("startForeground,${layoutId},${R.layout.step_small_notification},${R.layout.step_big_notification}")
                // startForeground can throw, for example when Android 12 or later refuses a
                // foreground start from the background; the exception is logged and swallowed.
                try {
                    if (isSupportKolun().not() && showStepNotification) {
                        context.startForeground(STEP_NOTIFY_ID, notification)
                    }
                } catch (e: Exception) {
                    DebugLogger.logDebug("error:", e.message, LogUtil)
                }
            }
        }
    }


}
