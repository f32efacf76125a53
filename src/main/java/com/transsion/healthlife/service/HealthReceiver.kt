/*
 * Receives the app's health broadcasts and does the work off the main thread, sending each action
 * to goal, plan, boot or step-sync handling. onReceive logs the action and launches a coroutine on
 * the IO dispatcher. For the alarm broadcast it first clears reminder notifications left from an
 * earlier day. It then checks activity permission and whether the service is running: when
 * MainService may be needed it tries to start it, falls back to initialising StepUtil in-process,
 * and for the alarm also refreshes step tracking. After that it calls handleIntentAction, the
 * single dispatcher, where any action it does not list, including the alarm action, has no effect.
 */
package com.transsion.healthlife.service

import android.app.Application
import android.app.ForegroundServiceStartNotAllowedException
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import annotations.Keep2
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.global.Contants
import com.transsion.common.step.KolunStep
import com.transsion.common.step.StepTool
import com.transsion.common.step.StepUtil
import com.transsion.common.utils.DateUtil
import com.transsion.common.utils.GoalUtil
import com.transsion.common.utils.LogUtil
import com.transsion.kolun.living.KolunLiving
import com.transsion.module.health.global.WholePlanManager
import com.transsion.watchute.WatchCameraCallback
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.LogWriter

class HealthReceiver : BroadcastReceiver() {

    /**
     * Dispatches one broadcast by its action string. It is a suspend function because emitting to
     * the goal flow can suspend. An unlisted action falls through the when without effect.
     */
    private suspend fun handleIntentAction(context: Context, intent: Intent){
        when (intent.action) {
            "com.transsion.healthlife.ACHIEVE_GOAL_ACTION" -> {
                val extraType = intent.getStringExtra("Extra_TYPE")
                val content = "ACHIEVE_GOAL_ACTION, extraType: $extraType"
                val logLine = WatchCameraCallback.formatNow(Contants.getDateTimeFormat()) + "  " + content
                LogWriter.init()
                LogWriter.instance.write(4, logLine)
                // A null or empty type is logged but not emitted, so collectors of achieveGoalFlow
                // receive only non-empty types from here.
                if (!extraType.isNullOrEmpty()) {
                    GoalUtil.achieveGoalFlow.emit(extraType)
                }
            }
            "com.transsion.healthlife.RECORD_WEIGHT_ALARM_ACTION" -> {
                WholePlanManager.recordWeightAlarmRing()
            }
            "com.transsion.healthlife.SPORT_PLAN_ALARM_ACTION" -> {
                WholePlanManager.exerciseAlarmRing()
            }
            "com.transsion.healthlife.SPORT_FINISH_GENERATE_REPORT" -> {
                WholePlanManager.sendSportPlanFinishedReport()
            }
            "com.transsion.common.KOLUN_BOOT_COMPLETE_ACTION" -> {
                // Reads BootReceiver's current enabled state so it is disabled at most once. Any
                // state other than DISABLED, such as DEFAULT or ENABLED, takes the disabling path.
                val componentEnabledSetting = context.packageManager.getComponentEnabledSetting(
                        ComponentName(
                            context,
                            BootReceiver::class.java
                        )
                    )
                if (PackageManager.COMPONENT_ENABLED_STATE_DISABLED != componentEnabledSetting) {
                    val logLine = WatchCameraCallback.formatNow(Contants.getDateTimeFormat()) +
                            "  setComponentEnabledSetting BootReceiver disabled"
                    LogWriter.init()
                    LogWriter.instance.write(4, logLine)
                    // DONT_KILL_APP keeps the running process alive while the component state
                    // changes.
                    context.packageManager.setComponentEnabledSetting(
                        ComponentName(context, BootReceiver::class.java),
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP
                    )
                } else {
                    val logLine = WatchCameraCallback.formatNow(Contants.getDateTimeFormat()) +
                            "  setComponentEnabledSetting BootReceiver already disabled"
                    LogWriter.init()
                    LogWriter.instance.write(4, logLine)
                }
                // On every boot-complete broadcast, once the receiver check is done, the remote
                // plan is requested with the current wall-clock time in milliseconds.
                val today = System.currentTimeMillis()
                WholePlanManager.getRemotePlan(today)
            }
            "com.transsion.healthlife.KOLUN_YESTERDAY_STEPS_SYNC_ACTION" -> {
                // 同步 KolunLiving 记录的昨日步数
                val stepTask = StepUtil.mStepObj
                // Only a KolunStep step source is asked for yesterday's steps. For any other
                // mStepObj this action does nothing.
                if (stepTask is KolunStep) {
                    val stepTaskBase = StepUtil.mStepObj as KolunStep
                    val calendar = Calendar.getInstance()
                    // Subtracting one day keeps the current time of day, so 10:15 on the 5th
                    // becomes 10:15 on the 4th. That timestamp is passed to KolunLiving and also
                    // formatted as the date the steps are saved under.
                    calendar.add(Calendar.DATE, -1)
                    val app = stepTaskBase.application
                    // 从 KolunLiving 获取昨日步数
                    val steps = KolunLiving.getInstance(app)
                        .getYesterdaySteps(
                            app.packageName, calendar.timeInMillis
                        )
                    val stepsString = "KolunStep#syncYesterdaySteps() date: " + calendar.timeInMillis + ", steps:" +
                            Arrays.toString(steps)
                    LogUtil.logDebug(stepsString)
                    // This return leaves handleIntentAction entirely, not just this branch.
                    // Nothing is saved when the array is null or has no entries.
                    if (null == steps || steps.isEmpty()) {
                        LogUtil.logDebug("KolunStep#syncYesterdaySteps() steps is empty")
                        return
                    }
                    val simpleDateFormat = Contants.getDateFormat()
                    val date = simpleDateFormat.format(calendar.time)
                    // The array is read as hourly buckets, with each index used as the hour. Hours
                    // with zero or negative counts are skipped, so [0, 0, 120] saves only hour 2
                    // with 120 steps.
                    for (hour in steps.indices) {
                        val step: Int = steps[hour]
                        if(step > 0){
                            StepTool.saveStep(hour, step, date)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns right after launching the coroutine, so all handling runs after onReceive has
     * returned, in a new scope that is not tied to the receiver.
     */
    @Keep2
    override fun onReceive(context: Context, intent: Intent) {
        val content = "HealthReceiver intent:" + intent.action
        val logLine = WatchCameraCallback.formatNow(Contants.getDateTimeFormat()) + "  " + content
        LogWriter.init()
        LogWriter.instance.write(4, logLine)
        CoroutineScope(Dispatchers.IO).launch {
            // 闹钟广播：不是同一天时取消之前的提醒通知
            if (intent.action == "com.transsion.common.AlarmReceiver") {
                //无论是否启动服务，优先判断是否发提醒过
                val notificationManager =
                    (context.getSystemService(Context.NOTIFICATION_SERVICE)) as NotificationManager
                // Each stored reminder time defaults to 0 when it was never written. 0 is not on
                // the same day as now, so both notifications are cancelled in that case.
                val curTime = System.currentTimeMillis()
                val threeCircleRemindTime =
                    DataStoreUtil.output(context, "key_three_circleremind_time", 0L)
                val todayStepRemindTime =
                    DataStoreUtil.output(context, "key_today_step_remind_time", 0L)
                // Cancelling runs on the main dispatcher. For example, a step reminder stored at
                // 21:00 yesterday with an alarm at 08:00 today falls on a different day, so 8193
                // is cancelled, while a reminder stored earlier today is left in place.
                withContext(Dispatchers.Main) {
                    if (!DateUtil.isSameDay(curTime, threeCircleRemindTime)) {
                        notificationManager.cancel(8196)
                        val cancelLine = WatchCameraCallback.formatNow(Contants.getDateTimeFormat()) +
                                "  notificationManager.cancel-CODE_THREE_CIRCLE_GOAL_NOTIFY"
                        LogWriter.init()
                        LogWriter.instance.write(4, cancelLine)
                    }
                    if (!DateUtil.isSameDay(curTime, todayStepRemindTime)) {
                        notificationManager.cancel(8193)
                        val cancelLine = WatchCameraCallback.formatNow(Contants.getDateTimeFormat()) +
                                "  notificationManager.cancel-CODE_TODAY_NOTIFY"
                        LogWriter.init()
                        LogWriter.instance.write(4, cancelLine)
                    }
                }
            }
            withContext(Dispatchers.IO) {
                try {
                    // Without activity permission, no service start or step init is attempted and
                    // the action is handled directly.
                    if (StepUtil.checkActivityPermission(context)) {
                        // first_use reads as true when it was never stored, so on a fresh install
                        // the action is handled without starting MainService.
                        val firstUse = DataStoreUtil.output(
                            context,
                            "first_use",
                            true
                        )
                        if (firstUse || MainService.serviceRunning) {
                            handleIntentAction(context, intent)
                        } else {
                            // 服务未运行时先尝试启动，失败则直接初始化计步
                            try {
                                // Any exception from startService is caught here and the step
                                // counter is initialised in-process instead, so startService
                                // failures never reach the outer catches.
                                context.startService(Intent(context, MainService::class.java))
                            } catch (e: Exception) {
                                LogUtil.logError("start service error:$e")
                                StepUtil.init(context.applicationContext as Application)
                            }
                            // Non-alarm actions are dispatched straight after the start attempt.
                            // The alarm path refreshes step state first.
                            if (intent.action != "com.transsion.common.AlarmReceiver") {
                                handleIntentAction(context, intent)
                            } else {
                                val alarmLine = Contants.getDateTimeFormat().format(Date()) + "  AlarmReceiver"
                                LogWriter.init()
                                LogWriter.instance.write(4, alarmLine)
                                // After the short delay, step state is made ready, permission is
                                // re-read for onPermissionChanged, and hourChange runs before
                                // dispatch. The alarm action itself matches no branch in
                                // handleIntentAction.
                                delay(100)
                                StepUtil.ensureInit(context.applicationContext as Application)
                                StepUtil.onPermissionChanged(
                                    StepUtil.checkActivityPermission(
                                        context
                                    )
                                )
                                StepUtil.hourChange()
                                handleIntentAction(context, intent)
                            }
                        }
                    } else {
                        handleIntentAction(context, intent)
                    }
                } catch (e: ForegroundServiceStartNotAllowedException) {
                    // This specific catch must come before the general one to be reachable. In
                    // both catches an exception with a null message is swallowed without any log
                    // line.
                    e.message?.let { it1 ->
                        LogUtil.logInfo("ForegroundServiceStartNotAllowedException, error message=$it1")
                    }
                } catch (e: Exception) {
                    e.message?.let { it1 ->
                        LogUtil.logInfo("Exception, error message=$it1")
                    }
                }
            }
        }
    }
}
