/*
 * Keeps one whole exercise plan cached in memory, stores it in the local database and the cloud,
 * and turns it into exact alarms for exercise reminders, weight-recording reminders and the
 * plan-finished report. Changes to the plan go through saveToLocal, which updates the cache,
 * inserts the row, emits on planStateFlow and then uploads according to the modify state. The
 * collectors started in registerDataChangeFlow react to planStateFlow and sportStateFlow, and time
 * or date changes cancel and re-create all alarms. init must run first, because it assigns the
 * lateinit AlarmManager and receiver class that every alarm method reads. The remaining methods
 * post notifications when alarms ring, track today's progress, and build report or person data
 * that they hand back through callbacks, mostly from background coroutines.
 */
package com.transsion.module.health.global

import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.format.DateUtils
import et.AppContextHolder
import com.caltenex.ble.lordanix.dfu.a_2
import com.transsion.baselib.utils.AthenaSender
import com.transsion.baselib.utils.BaseLibLogger
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.R
import com.transsion.common.api.LoadDataUtil
import com.transsion.common.api.PalmIDUtil
import com.transsion.common.api.UserRepository
import com.transsion.common.db.HealthDataBase
import com.transsion.common.db.entity.DailyPlanEntity
import com.transsion.common.db.entity.WeightEntity
import com.transsion.common.db.entity.WholePlanEntity
import com.transsion.common.flutter.FlutterDataUtil
import com.transsion.common.global.Contants
import com.transsion.common.health.PlanModifyState
import com.transsion.common.step.HealthNotifyManager
import com.transsion.common.utils.CloudUploadRequest
import com.transsion.common.utils.DateUtil
import com.transsion.common.utils.KolunDataChanelUtil
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.UserInfoUtil
import com.transsion.healthlife.service.HealthReceiver
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import com.transsion.spi.sport.ISportTodayDistSpi
import plan.WholePlanStore
import plan.WholePlanStore.WholePlanStoreHelper.currentPlan
import timechange.TimeChangeListener
import timechange.TimeChangeRegistry
import tracking.event.EventTracker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.ServiceLoader
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

object WholePlanManager : WholePlanStore {

    /**
     * Assigned only in init; any alarm set or cancel before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAlarmManager: AlarmManager
    /**
     * Explicit component of every alarm Intent. Setting and cancelling must build Intents with the
     * same class, action and request code, or cancel will not match the scheduled PendingIntent.
     */
    private lateinit var mReceiverClass: Class<*>

    /**
     * The first ISportTodayDistSpi found by ServiceLoader in init, or null. Every use is
     * null-safe, so without one, sport time and calories count as 0 and recordSportData saves
     * nothing.
     */
    internal var sportTodayDistSpi: ISportTodayDistSpi? = null

    /**
     * Read from AppContextHolder on each access, not from the argument passed to init.
     */
    private val mApplication: Application
        get() = AppContextHolder.sApplication

    /**
     * With no replay or buffer, emit waits for every collector and is lost when none is
     * subscribed. A deleted plan comes as null.
     */
    val planStateFlow: MutableSharedFlow<Pair<WholePlanEntity?, PlanModifyState>> = MutableSharedFlow()

    /**
     * Each emission makes the collector in registerDataChangeFlow recompute today's sport state;
     * the emitted entity is only logged.
     */
    val sportStateFlow: MutableSharedFlow<WholePlanEntity> = MutableSharedFlow()

    // 当前的全程计划
    internal val currentWholePlan: AtomicReference<WholePlanEntity?> = AtomicReference()

    // 运动提醒alarm
    private val alarmRequestCodes = IntArray(14) { i -> i + 1 + 1000 }

    // 体重记录alarm
    private val weightRequestCodes = arrayOf(2001, 2002)

    /**
     * Only one getRemotePlan fetch runs at a time. Only clear() or an empty cloud answer sets this
     * back to false.
     */
    private val isGettingRemotePlan: AtomicBoolean = AtomicBoolean()

    val reminderStateFlow: MutableSharedFlow<Boolean> =
        MutableSharedFlow()

    val weightStateFlow: MutableSharedFlow<Boolean> =
        MutableSharedFlow()

    // 系统时间或日期变化时重新设置闹铃
    internal val timeChangeListener = object : TimeChangeListener {
        // Only time and date changes are handled. Cancelling comes before setAlarm so alarms
        // scheduled against the old clock are dropped; setAlarm then re-creates only those still
        // in the future under the new clock.
        override fun onStateChanged(action: String) {
            when (action) {
                Intent.ACTION_TIME_CHANGED, Intent.ACTION_DATE_CHANGED -> {
                    clearExerciseAlarm()

                    setAlarm()

                    // Runs apart from the coroutine that setAlarm launches, so the two have no
                    // fixed order. updateTodaySportState may mark today complete and save the plan
                    // again.
                    CoroutineScope(Dispatchers.IO).launch {
                        LogUtil.logDebug("WholePlanManager#onStateChanged, action: $action")
                        updateTodaySportState()
                        OnTimeStateChangedAction(action)(this)
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * The order matters: the alarm manager and receiver class are set before setAlarm's coroutine
     * reads them, and the collectors are running before any plan change is emitted.
     */
    fun init(application: Application) {
        mAlarmManager = mApplication.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        mReceiverClass = HealthReceiver::class.java
        LogUtil.logDebug("WholePlanManager#init, DAY_OF_WEEK: ${getCurrentDay().get(Calendar.DAY_OF_WEEK)}")

        // The lookup uses this object's class loader. With no registered implementation the result
        // is null.
        val iterator = ServiceLoader.load(ISportTodayDistSpi::class.java, WholePlanManager::class.java.classLoader)
        sportTodayDistSpi = iterator.firstOrNull()

        setAlarm()

        // Must run only once per process, because each call starts two more endless collectors.
        registerDataChangeFlow()

        (mApplication.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            .registerDefaultNetworkCallback(PlanNetworkCallback())

        // Registers only if a plan is already available; saveToLocal registers again after a
        // CREATE or CLOUD save.
        registerTimeChangeListener()
    }

    // 运动数据变化时更新当天的运动状态
    fun registerDataChangeFlow() {
        // This collector never ends. Because sportStateFlow has no buffer, each emit suspends
        // until this collector has taken the value.
        CoroutineScope(Dispatchers.Default).launch {
            sportStateFlow.collect {
                LogUtil.logDebug("WholePlanManager#registerDataChangeFlow, wholePlanEntity: $it")
                updateTodaySportState()
            }
        }
        // The plan's and today's sport data's collectors: a plan's change sets its alarms.
        CoroutineScope(Dispatchers.Default).launch {
            RegisterDataChangeFlowAction()(this)
            planStateFlow.collect { handlePlanStateChanged(it) }
        }
    }

    // 获取日期为每天的开始时间
    fun getCurrentDay(): Calendar {
        // Returns a new Calendar in the default time zone each call, set to local midnight. For
        // example, 15:42:10 becomes 00:00:00.000 of the same day, and callers may change it
        // freely.
        val c = Calendar.getInstance()
        c[Calendar.HOUR_OF_DAY] = 0
        c[Calendar.MINUTE] = 0
        c[Calendar.SECOND] = 0
        c[Calendar.MILLISECOND] = 0
        return c
    }

    // 获取数据库中的最新一条全程计划
    fun queryLatestPlan(): WholePlanEntity? {
        // Reads the database directly and neither reads nor fills the cache, so the report methods
        // still find the stored plan after clear().
        return HealthDataBase.getInstance().wholePlanDao().queryLastPlan(System.currentTimeMillis())
    }

    /**
     * Database exceptions are logged and give null, and the cache is left as it was.
     */
    override fun getPlanAt(date: Long): WholePlanEntity? {
        return try {
            // Only a non-null result stays cached. After that, any date returns the same plan
            // until clear.
            if (currentWholePlan.get() == null) {
                currentWholePlan.set(HealthDataBase.getInstance().wholePlanDao().queryPlan(date))
            }
            currentWholePlan.get()
        } catch (e: Exception) {
            // A failing query looks the same to callers as no plan.
            LogUtil.logError("WholePlanManager#getLocalPlan, e: ${e.message}")
            null
        }
    }

    // 从云端获取最新的全程计划
    fun getRemotePlan(date: Long) {
        LogUtil.logDebug("WholePlanManager#getRemotePlan($date), isGettingRemoteWholePlan: $isGettingRemotePlan")
        // When logged out it returns at once and leaves the fetch flag untouched.
        if (!PalmIDUtil.isLoggedIn()) {
            LogUtil.logDebug("WholePlanManager#getRemotePlan($date), Not logged in status")
            return
        }

        // Only one fetch runs at a time. The flag stays set after a plan arrives or is found
        // locally, so later calls do nothing until clear.
        if (isGettingRemotePlan.compareAndSet(false, true)) {
            CoroutineScope(Dispatchers.Default).launch {
                // Waits 500 ms and checks again. If a plan became available in that time, the
                // network call is skipped and the flag stays set.
                delay(500)
                if (currentPlan() != null) {
                    return@launch
                }
                // A cloud plan is saved with state CLOUD. A null answer resets the flag so the
                // next call can try again.
                UserRepository.getPlan(date)?.let {
                    saveToLocal(it, PlanModifyState.CLOUD)
                } ?: run {
                    isGettingRemotePlan.set(false)
                }
            }
        }
    }

    // 保存到本地数据库
    fun saveToLocal(wholePlanEntity: WholePlanEntity, state: PlanModifyState) {
        // The cache is set before the coroutine starts, so getPlanAt returns the new entity at
        // once, even before its row is written.
        currentWholePlan.set(wholePlanEntity)
        LogUtil.logDebug("WholePlanManager#saveToLocal, state: $state, mCurrentWholePlan: $currentWholePlan")
        // The reference was set just above, so this block always runs.
        currentWholePlan.get()?.let { entity ->
            CoroutineScope(Dispatchers.Default).launch {
                // 1、保存到本地
                HealthDataBase.getInstance().wholePlanDao().insert(entity)

                // 2、触发flow
                planStateFlow.emit(Pair(entity, state))

                // 3、按状态处理后续：新建时上传计划，更新时同步到云端
                when (state) {
                    // For a new plan, time-change handling is registered and today's progress is
                    // recounted before the upload.
                    PlanModifyState.CREATE -> {
                        registerTimeChangeListener()
                        updateTodaySportState()
                        uploadPlan(entity)
                    }

                    PlanModifyState.UPDATE -> {
                        // Edits go to the update endpoint, not the upload one. This runs only
                        // after the emit above has returned, so it waits for every planStateFlow
                        // collector.
                        val request = CloudUploadRequest("health/exercise/update/user/plan")
                        request.prepareBody(wholePlanEntity)
                        request.upload()
                    }

                    // A plan taken from the cloud is only stored and listened for; it is not
                    // uploaded again.
                    PlanModifyState.CLOUD -> {
                        registerTimeChangeListener()
                    }

                    else -> {
                        LogUtil.logDebug("WholePlanManager#saveToLocal, state: $state")
                    }
                }
            }
        }
    }

    /**
     * Suspends the caller until the upload call returns.
     */
    suspend fun uploadPlan(plan: WholePlanEntity) {
        val request = CloudUploadRequest("health/exercise/upload/user/plan")
        request.prepareBody(plan)
        request.upload()
    }

    /**
     * Changes mRemindTime on the cached entity itself; setAlarm reads it as minutes after
     * midnight. The callback runs on a Default-dispatcher thread and only when a plan exists; with
     * no plan it never runs.
     */
    fun updateReminderTime(remindTime: Int, callback: () -> Unit) {
        CoroutineScope(Dispatchers.Default).launch {
            val wholePlanEntity = currentPlan()
            wholePlanEntity?.mRemindTime = remindTime
            if (wholePlanEntity != null) {
                saveToLocal(wholePlanEntity, PlanModifyState.UPDATE)
                callback()
            }
        }
    }

    /**
     * With no current plan it reports false at once. Otherwise the deletion runs in a background
     * coroutine.
     */
    fun deletePlan(callback: (Boolean) -> Unit, date: Long) {
        val wholePlanEntity = currentPlan()
        if (wholePlanEntity != null) {
            CoroutineScope(Dispatchers.Default).launch {
                LogUtil.logDebug("WholePlanManager#deletePlan, date: $date")
                // Deletes the row, tells the plan's collectors (they cancel all alarms) and the
                // cloud, then drops the cache. The callback(false) path runs on the caller's thread.
                DeletePlanAction(date, callback, wholePlanEntity)(this)
                clear()
            }
        } else {
            callback(false)
        }
    }

    // 设置所有闹铃
    fun setAlarm() {
        // Three separate steps each read the plan again: exercise reminders, weight reminders and
        // the finish-report alarm.
        CoroutineScope(Dispatchers.Default).launch {
            LogUtil.logDebug("WholePlanManager#setExerciseAlarm, wholePlanEntity: ${currentPlan()?.mPlanDayList}")
            // 设置运动提醒
            currentPlan()?.let { findMyObject ->
                if (!findMyObject.mIsRemind) {
                    LogUtil.logDebug("WholePlanManager#setExerciseAlarm, remind is closed")
                } else {
                    findMyObject.mPlanDayList?.let {
                        it.forEachIndexed { index, planEntity ->
                            val alarmTime = planEntity.date + findMyObject.mRemindTime * 60 * 1000
                            // Completed days and reminder times already past get no alarm. The
                            // day's position picks its request code, 1001 + index.
                            if (!planEntity.isComplete && alarmTime >= System.currentTimeMillis()) {
                                val intent = Intent(mApplication, mReceiverClass).apply {
                                    action = "com.transsion.healthlife.SPORT_PLAN_ALARM_ACTION"
                                }
                                // FLAG_UPDATE_CURRENT with the same request code and action
                                // replaces an earlier PendingIntent, so calling setAlarm again
                                // does not stack alarms.
                                val pendingIntent = PendingIntent.getBroadcast(mApplication, alarmRequestCodes[index], intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                                LogUtil.logDebug("WholePlanManager#setExerciseAlarm, alarmTime: $alarmTime")
                                // RTC_WAKEUP with setExactAndAllowWhileIdle fires at the exact
                                // wall-clock time, even while the device is idle.
                                mAlarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarmTime, pendingIntent)
                            }
                        }
                    }
                }
            }

            // 设置称重提醒
            currentPlan()?.let {
                val weightRecordDays = it.getRecordWeightTime()
                LogUtil.logDebug("WholePlanManager#setRecordWeightAlarm, weightRecordDays: $weightRecordDays")
                // Each future time takes code 2001 or 2002 by position; a time past the second
                // gets no alarm. Times already past are skipped.
                weightRecordDays.forEachIndexed { index, time ->
                    if (System.currentTimeMillis() < time && index < weightRequestCodes.size) {
                        LogUtil.logDebug("WholePlanManager#setRecordWeightAlarm#forEachIndexed, time: $time")
                        val intent = Intent(mApplication, mReceiverClass).apply {
                            action = "com.transsion.healthlife.RECORD_WEIGHT_ALARM_ACTION"
                        }
                        val pendingIntent = PendingIntent.getBroadcast(
                            mApplication, weightRequestCodes[index], intent,
                            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                        )
                        mAlarmManager.setExactAndAllowWhileIdle(
                            AlarmManager.RTC_WAKEUP, time, pendingIntent
                        )
                    }
                }
            }

            // 设置运动计划完成时通知
            currentPlan()?.let {
                LogUtil.logDebug("WholePlanManager#setSportPlanFinishedAlarm, mEndTime: ${it.mEndTime}")
                // A plan that has already ended gets no report alarm. Request code 3001 matches
                // the one that clearFinishGenerateReportAlarm cancels.
                if (it.mEndTime < System.currentTimeMillis()) {
                    LogUtil.logDebug("WholePlanManager#setSportPlanFinishedAlarm, alarm time was past")
                } else {
                    val intent = Intent(mApplication, mReceiverClass).apply {
                        action = "com.transsion.healthlife.SPORT_FINISH_GENERATE_REPORT"
                    }
                    val pendingIntent = PendingIntent.getBroadcast(mApplication, 3001, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                    mAlarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, it.mEndTime, pendingIntent)
                }
            }
        }
    }

    // 运动提醒闹铃响应
    fun exerciseAlarmRing() {
        // The handler does not check which request code fired. It checks the current plan and the
        // clock again, so a late or stray alarm only notifies when both conditions hold.
        currentPlan()?.let {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = System.currentTimeMillis()
            // 当前时间是第几分钟
            val remindTime = calendar[Calendar.HOUR_OF_DAY] * 60 + calendar[Calendar.MINUTE]

            // 获取今天0点的时间戳
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            val weekNumber = calendar[Calendar.WEEK_OF_YEAR]
            val currentDay = calendar.timeInMillis

            LogUtil.logDebug("WholePlanManager#exerciseAlarmRing, remindTime: $remindTime, it.mRemindTime: ${it.mRemindTime}")

            // For example, at 19:05 remindTime is 1145, which is at least 1140, so on a sport day
            // the notification is sent. An early alarm or a rest day posts nothing.
            if (it.isSportDay(currentDay) && remindTime >= it.mRemindTime) { // 今天是运动日且当前时间大于等于提醒时间
                // 弹出运动提醒通知
                val content = mApplication.getString(R.string.common_exercise_notification)
                // The icon set depends on whether HealthNotifyManager reports OS-fifteen support.
                HealthNotifyManager.sendSportPlanNotify(mApplication, if (HealthNotifyManager.isOsFifteenSupported()) R.mipmap.ic_exercise_notification_os_fifteen else R.mipmap.ic_exercise_notification, content)

                // 统计运动提醒触达
                BaseLibLogger.INSTANCE.log("sendAthenaData:health_sport_plan_reminder_successfully")
                // The tracking event is sent only when athenaDeviceType is non-null.
                AthenaSender.athenaDeviceType?.let { athenaPlatId ->
                    EventTracker("health_sport_plan_reminder_successfully", athenaPlatId.toInt()).report()
                }
            }
        }
    }

    // 发送运动计划结束结果报告
    fun sendSportPlanFinishedReport() {
        // Reads the stored plan rather than the cache, and reports only when today is the same
        // calendar day as mEndTime.
        queryLatestPlan()?.let { wholePlanEntity ->
            LogUtil.logDebug("WholePlanManager#sendSportPlanFinishedReport, mEndTime: ${wholePlanEntity.mEndTime}")
            if (DateUtil.isSameDay(System.currentTimeMillis(), wholePlanEntity.mEndTime)) {
                val content = mApplication.getString(R.string.common_exercise_finished_notification)
                HealthNotifyManager.sendSportPlanNotify(
                    mApplication,
                    if (HealthNotifyManager.isOsFifteenSupported()) R.mipmap.ic_exercise_finished_os_fifteen else R.mipmap.ic_exercise_finished,
                    content
                )

                // The emit waits for every planStateFlow collector to take FINISH before the
                // alarms are cancelled.
                CoroutineScope(Dispatchers.Default).launch {
                    planStateFlow.emit(Pair(wholePlanEntity, PlanModifyState.FINISH))

                    // 清除运动闹铃
                    clearExerciseAlarm()
                }
            }
        }
    }

    // 获取运动计划结束报告
    fun getSportPlanFinishedReport(callback: (Map<String, Any>) -> Unit) {
        // With no stored plan, the caller gets an empty map at once on its own thread. Otherwise
        // the callback runs later on a Default-dispatcher thread.
        val wholePlanEntity = queryLatestPlan()
        if (wholePlanEntity == null) {
            callback(LinkedHashMap())
            LogUtil.logError("WholePlanManager#getSportPlanFinishedReport() plan is empty")
            return
        }
        CoroutineScope(Dispatchers.Default).launch {
            var totalTime = 0
            var totalCalories = 0
            var completeDays = 0
            wholePlanEntity.mPlanDayList?.forEach { day ->
                totalTime += sportTodayDistSpi?.getDaySportTime(day.date)?.toInt() ?: 0
                totalCalories += sportTodayDistSpi?.getDaySportCalories(day.date)?.toInt() ?: 0
                LogUtil.logDebug("WholePlanManager, date: ${day.date}, totalTime: $totalTime, totalCalories: $totalCalories")
                if (day.isComplete) {
                    completeDays++
                }
            }

            val report = LinkedHashMap<String, Any>()
            val weightTrendList = getWeightTrendList(wholePlanEntity.mStartTime, wholePlanEntity.mEndTime)

            val planDayList = ArrayList<Map<String, Any>>()
            wholePlanEntity.mPlanDayList?.forEach { day ->
                val item = LinkedHashMap<String, Any>()
                item["date"] = day.date
                item["dailyTimeGoal"] = day.dailyTimeGoal
                item["isComplete"] = day.isComplete
                planDayList.add(item)
            }

            report["startTime"] = wholePlanEntity.mStartTime
            report["endTime"] = wholePlanEntity.mEndTime
            // Percent of days completed, truncated. For example, 3 of 14 gives 21.43 and then 21.
            // A null list divides by 1, and an empty list gives NaN, which toInt turns into 0.
            report["planProgress"] = (completeDays * 100.0f / (wholePlanEntity.mPlanDayList?.size ?: 1)).toInt()
            // Seconds to whole minutes, truncated: 5,430 s gives 90.5 and then 90.
            report["totalSportTime"] = (totalTime / 60.0f).toInt()
            report["totalSportCalories"] = totalCalories
            report["weightTrendList"] = weightTrendList
            report["planDayList"] = planDayList
            report["weightGoal"] = wholePlanEntity.mWeightGoal
            LogUtil.logDebug("WholePlanManager, getSportPlanFinishedReport() $report")
            callback(report)
        }
    }

    // 计划期间每天的体重，没有记录时使用最近一次体重（仍没有则默认60kg）
    private fun getWeightTrendList(startTime: Long, endTime: Long): ArrayList<Map<String, Any>> {
        val list = ArrayList<Map<String, Any>>()
        // Steps one day at a time from startTime. endTime is excluded, and a day with no weight
        // record adds nothing.
        for (time in startTime until endTime step DateUtils.DAY_IN_MILLIS) {
            HealthDataBase.getInstance().weightDao().queryWeight(time, DateUtils.DAY_IN_MILLIS)?.let {
                val item = LinkedHashMap<String, Any>()
                item["time"] = it.time
                // Rounds to two decimals. For example, 65.456 becomes 6545.6, then 6546, then
                // 65.46.
                item["weight"] = (it.weight * 100.0f).roundToInt() / 100.0f
                list.add(item)
            }
        }
        // With no records in the plan range, the list holds one point: the latest weight ever
        // stored.
        if (list.isEmpty()) {
            var weightEntity = HealthDataBase.getInstance().weightDao().queryLatest()
            if (weightEntity == null) {
                // With no weight stored at all, a 60 kg record dated at the plan start is
                // inserted, so later calls find it through queryLatest.
                weightEntity = WeightEntity(startTime, 60.0f)
                HealthDataBase.getInstance().weightDao().insert(weightEntity)
            }
            val item = LinkedHashMap<String, Any>()
            item["time"] = weightEntity.time
            item["weight"] = (weightEntity.weight * 100.0f).roundToInt() / 100.0f
            list.add(item)
        }
        return list
    }

    // 清除运动闹铃
    fun clearExerciseAlarm() {
        // Cancels by fixed request codes and does not read the plan, so it still works after the
        // plan is cleared or deleted.
        clearSportPlanAlarm()
        clearRecordWeightAlarm()
        clearFinishGenerateReportAlarm()
    }

    // 清除运动提醒闹铃
    private fun clearSportPlanAlarm() {
        LogUtil.logDebug("WholePlanManager#cancelExerciseAlarm, wholePlanEntity: ${currentWholePlan}")
        // Cancels all 14 reminder codes even when the plan has fewer days; cancelling a
        // PendingIntent with no alarm does nothing.
        alarmRequestCodes.forEach {
            val intent = Intent(mApplication, mReceiverClass).apply {
                action = "com.transsion.healthlife.SPORT_PLAN_ALARM_ACTION"
            }
            val pendingIntent = PendingIntent.getBroadcast(
                mApplication, it, intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            mAlarmManager.cancel(pendingIntent)
        }
    }

    // 清除体重记录闹铃
    private fun clearRecordWeightAlarm() {
        LogUtil.logDebug("WholePlanManager#cancelRecordWeightAlarm, wholePlanEntity: ${currentWholePlan}")
        weightRequestCodes.forEach {
            val intent = Intent(mApplication, mReceiverClass).apply {
                action = "com.transsion.healthlife.RECORD_WEIGHT_ALARM_ACTION"
            }
            val pendingIntent = PendingIntent.getBroadcast(
                mApplication, it, intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            mAlarmManager.cancel(pendingIntent)
        }
    }

    // 清除生成运动报告闹铃
    private fun clearFinishGenerateReportAlarm() {
        LogUtil.logDebug("WholePlanManager#cancelSportPlanFinishedAlarm, wholePlanEntity: ${currentWholePlan}")
        val intent = Intent(mApplication, mReceiverClass).apply {
            action = "com.transsion.healthlife.SPORT_FINISH_GENERATE_REPORT"
        }
        val pendingIntent = PendingIntent.getBroadcast(
            mApplication, 3001, intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        // Uses the same code 3001 and action as setAlarm, so it removes that exact PendingIntent.
        mAlarmManager.cancel(pendingIntent)
    }

    // 清除当前缓存在本地的全程计划
    override fun clear() {
        LogUtil.logDebug("WholePlanManager#clearCachePlan, user is changed, clear cache plan")
        // The cache is emptied so the next getPlanAt reads the database again.
        currentWholePlan.set(null)
        // The fetch flag is reset so getRemotePlan can fetch again for the new user.
        isGettingRemotePlan.set(false)
    }

    // 当日是否为运动日
    override fun isPlanActive(time: Long): Boolean {
        // The given time is cut to local midnight before the sport-day check, like getCurrentDay
        // does for the present time.
        currentPlan()?.let {
            val calendar: Calendar = Calendar.getInstance()
            calendar.timeInMillis = time
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            val isSportDay = it.isSportDay(calendar.timeInMillis)
            LogUtil.logInfo("isSportDay $isSportDay")
            return isSportDay
        }
        LogUtil.logInfo("isSportDay 2 false")
        return false
    }

    // 给定时间是否为今天且晚于运动日的提醒时间
    override fun isWithinPlan(time: Long): Boolean {
        currentPlan()?.let {
            // The time must be today, fall on a sport day, and be strictly after the reminder.
            // With mRemindTime 1140, 19:30 gives true and exactly 19:00 gives false.
            val currentDay = DateUtil.getDayStart(time)
            if (DateUtil.isSameDay(time, System.currentTimeMillis()) && it.isSportDay(currentDay)
                && time > currentDay + it.mRemindTime * 60 * 1000
            ) {
                LogUtil.logInfo("isAfterReminderSport true")
                return true
            }
        }
        LogUtil.logInfo("isAfterReminderSport false")
        return false
    }

    // 保存用户性别、身高、生日和体重
    fun setPersonInformation(gender: Int, height: Int, weight: Float, birthday: Long, callback: (Boolean) -> Unit) {
        // callback(true) runs after the local save but before the device sync and the cloud
        // uploads, so the caller learns nothing of later failures.
        CoroutineScope(Dispatchers.IO).launch {
            DataStoreUtil.input(mApplication, "key_gender", gender)
            DataStoreUtil.input(mApplication, "key_height", height)
            DataStoreUtil.input(mApplication, "key_birthday", Contants.getDateFormat().format(birthday))

            // 体重入库
            HealthDataBase.getInstance().weightDao().insert(WeightEntity(System.currentTimeMillis(), weight))

            callback(true)

            val calendar = Calendar.getInstance()
            val nowYear = calendar[Calendar.YEAR]
            val nowMonth = calendar[Calendar.MONTH]
            val nowDay = calendar[Calendar.DAY_OF_MONTH]
            calendar.timeInMillis = birthday
            val birthYear = calendar[Calendar.YEAR]
            val birthMonth = calendar[Calendar.MONTH]
            val birthDay = calendar[Calendar.DAY_OF_MONTH]
            // 相差的整岁数
            var years = nowYear - birthYear
            // 还没过生日
            if (birthMonth > nowMonth || (birthMonth == nowMonth && birthDay > nowDay)) {
                // Whole years, lowered by one when this year's birthday has not come yet. For
                // example, born 20 May and today is 10 March: the year difference drops by one.
                years--
            }

            // Sent only to a connected device reached through the first IDeviceManagerSpi; if
            // either is missing, this step is skipped.
            ServiceLoader.load(IDeviceManagerSpi::class.java, javaClass.classLoader).firstOrNull()?.getConnectedDevice()
                ?.sendUserInfo(weight, height, gender, years)

            KolunDataChanelUtil.setPersonInfo2Kolun()

            // Cloud saves happen only for a logged-in user; local and device updates are already
            // done at this point.
            if (!PalmIDUtil.isLoggedIn()) {
                return@launch
            }
            LoadDataUtil.saveWeightToRemote(weight)
            LoadDataUtil.saveHeightToRemote(mApplication, height, true)
            LoadDataUtil.saveGenderToRemote(
                this,
                mApplication,
                gender,
                true
            )
            // The cloud gets the birthday in a fixed yyyy-MM-dd form, while the local store uses
            // the Contants date format.
            val birthdayText = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(birthday)
            LoadDataUtil.saveBirthdayToRemote(this, mApplication, birthdayText, true)
        }
    }

    // 读取用户性别、身高、体重和生日
    suspend fun getPersonInformation(callback: (Int, Int, Float, Long) -> Unit) {
        // Defaults when nothing is stored: gender 0, height 170.
        val gender: Int = DataStoreUtil.output(mApplication, "key_gender", 0)
        val savedHeight: Int = DataStoreUtil.output(mApplication, "key_height", 170)
        val birthday: String? = DataStoreUtil.output(mApplication, "key_birthday", "")
        val pattern = Contants.getDateFormat().toPattern()
        var birthdayStamp = 0L
        if (birthday != null) {
            runCatching {
                // A birthday that does not parse leaves birthdayStamp at 0, because runCatching
                // swallows the exception.
                birthdayStamp = SimpleDateFormat(pattern, Locale.US).parse(birthday)!!.time
            }
        }
        var weight = UserInfoUtil.getWeightEntityForDay(getCurrentDay()).weight
        // Any weight under 20 kg, including a missing one, is reported as 60 kg.
        if (weight < 20.0f) {
            weight = 60.0f
        }
        // Any stored height of 60 or less is reported as 170 cm.
        val height = if (savedHeight > 60) savedHeight else 170
        LogUtil.logDebug("WholePlanManager#getPersonInformation, gender: $gender, height: $height, birthday: $birthday, birthdayStamp: $birthdayStamp, weight: $weight")
        callback(gender, height, weight, birthdayStamp)
    }

    // 计算BMI，没有体重时默认60kg，没有身高时默认170cm
    suspend fun getBmi(weight: Double): Float {
        var weightValue = weight.toFloat()
        // A zero weight is replaced by 60 kg and also saved through FlutterDataUtil.
        if (weightValue == 0.0f) {
            LogUtil.logDebug("WholePlanManager#save weight:60.0")
            val weightList = ArrayList<WeightEntity>()
            weightList.add(WeightEntity(System.currentTimeMillis(), 60.0f))
            FlutterDataUtil.saveWeightList(weightList)
            weightValue = 60.0f
        }
        var height: Int = DataStoreUtil.output(
            mApplication,
            "key_height",
            0
        )
        // A missing height is saved as 170 so later reads return it.
        if (height == 0) {
            DataStoreUtil.input(
                mApplication,
                "key_height",
                170
            )
            height = 170
        }
        // Weight in kg over height in metres squared. For example, 70 kg at 175 cm gives 70 /
        // 3.0625 = 22.86.
        return weightValue / Math.pow(height / 100.0, 2.0).toFloat()
    }

    // 记录运动数据，返回1表示已存在重复记录
    suspend fun recordSportData(sportType: Int?, startTime: Long?, duration: Int?): Int {
        // The overlap check covers the start time plus the duration in minutes. For example, 30
        // minutes adds 1,800,000 ms.
        val hasRepeatRecord = sportTodayDistSpi?.hasRepeatRecord(startTime!!, startTime + duration!! * 60 * 1000) ?: false
        if (hasRepeatRecord) {
            // Returns 1 without saving anything when the range overlaps an existing record.
            return 1
        }
        sportTodayDistSpi?.saveExtraRecord(startTime!!, duration!!, sportType!!)
        if (sportType != null) {
            // Only these sport type codes send a tracking event; others are saved but not tracked.
            val type = when (sportType) {
                3 -> "rope"
                4 -> "badminton"
                5 -> "basketball"
                6 -> "football"
                7 -> "swim"
                8 -> "mountain"
                12 -> "yoga"
                14 -> "dance"
                else -> null
            }
            if (type != null) {
                val bundle = Bundle()
                bundle.putString("type", type)
                BaseLibLogger.INSTANCE.log("sendAthenaData:health_sport_plan_record_sport_successfully")
                AthenaSender.athenaDeviceType?.let {
                    a_2.c("health_sport_plan_record_sport_successfully", it.toInt(), bundle)
                }
            }
        }
        // Returns 0 when there is no overlap, including when no provider exists and nothing was
        // saved.
        return 0
    }

    // 体重记录闹铃响应
    fun recordWeightAlarmRing() {
        // The weight notification is posted whenever a plan exists; the branch below only decides
        // what follow-up runs.
        currentPlan()?.let { wholePlanEntity ->
            val context = mApplication
            val content = mApplication.getString(R.string.common_weight_notification)
            HealthNotifyManager.sendSportPlanNotify(
                context,
                if (HealthNotifyManager.isOsFifteenSupported()) R.mipmap.ic_weight_notification_os_fifteen else R.mipmap.ic_weight_notification,
                content,
            )
            val currentDay = getCurrentDay()
            // 不是运动日
            if (!wholePlanEntity.isSportDay(currentDay.timeInMillis)) {
                CoroutineScope(Dispatchers.Default).launch {
                    RecordWeightAlarmRingAction(wholePlanEntity)(this)
                }
            } else {
                wholePlanEntity.mPlanDayList?.let { listOfDays ->
                    for (day in listOfDays) {
                        // 是否是当天
                        if (DateUtil.isSameDay(day.date, currentDay.timeInMillis)) {
                            // On a sport day, each plan entry dated today goes on to the Saturday
                            // check.
                            checkExerciseDayRecordWeight(day)
                        }
                    }
                }
            }
        }
    }

    // 运动日是否录入体重
    fun checkExerciseDayRecordWeight(dailyPlanEntity: DailyPlanEntity) {
        currentPlan()?.let {
            val currentDay = getCurrentDay()
            LogUtil.logDebug("WholePlanManager#checkExerciseDayRecordWeight, today: ${currentDay.timeInMillis}, isComplete: ${dailyPlanEntity.isComplete}")
            // 今天是周六且为已完成的运动日
            if (currentDay[Calendar.DAY_OF_WEEK] == Calendar.SATURDAY
                && it.isSportDay(currentDay.timeInMillis)
                && dailyPlanEntity.isComplete
            ) {
                // Runs only on a Saturday that is a sport day with a completed entry; otherwise
                // nothing happens.
                CoroutineScope(Dispatchers.Default).launch {
                    CheckExerciseDayRecordWeightAction(it)(this)
                }
            }
        }
    }

    /**
     * Marks today complete once today's sport time reaches the plan goal. It is called from the
     * sport collector, time changes and plan creation.
     */
    suspend fun updateTodaySportState() {
        val today = getCurrentDay()
        // Sport time is in seconds and is compared with mTimeGoal in minutes × 60. For example, a
        // 30-minute goal needs 1,800 s.
        val todaySportSeconds = sportTodayDistSpi?.getDaySportTime(System.currentTimeMillis())?.toInt() ?: 0
        currentPlan()?.let {
            val isSportDay = it.isSportDay(today.timeInMillis)
            LogUtil.logDebug("WholePlanManager#updateTodaySportState, isSportDay: $isSportDay, today: ${today.timeInMillis}, sportTime: $todaySportSeconds, mTimeGoal: ${it.mTimeGoal}")
            if (isSportDay && todaySportSeconds >= it.mTimeGoal * 60) {
                // The new entry carries today's midnight as its date, so updateDailyPlan matches
                // it only against entries dated at that same midnight.
                DailyPlanEntity(today.timeInMillis, it.mTimeGoal, true).let {
                    updateDailyPlan(it)
                }
            }
        }
    }

    private fun updateDailyPlan(dailyPlanEntity: DailyPlanEntity) {
        val wholePlanEntity = currentPlan()
        var dailyIndex = -1
        wholePlanEntity?.mPlanDayList?.forEachIndexed { index, item ->
            LogUtil.logDebug("WholePlanManager#updateDailyPlan, dailyPlanEntity.date: ${dailyPlanEntity.date}, item.date: ${item.date}, isComplete: ${item.isComplete}")
            // Dates must match to the millisecond, and only entries not yet complete count. If
            // several match, the last one wins.
            if (item.date == dailyPlanEntity.date) {
                if (!item.isComplete) {
                    dailyIndex = index
                }
            }
        }
        LogUtil.logDebug("WholePlanManager#updateDailyPlan, dailyIndex: $dailyIndex")
        if (dailyIndex >= 0) {
            (wholePlanEntity?.mPlanDayList as MutableList<DailyPlanEntity>)[dailyIndex] = dailyPlanEntity
            // Saving as UPDATE emits on planStateFlow and sends the change to the cloud update
            // endpoint.
            saveToLocal(wholePlanEntity!!, PlanModifyState.UPDATE)

            checkExerciseDayRecordWeight(dailyPlanEntity)
            // This runs only when an entry was replaced.
            uploadSportPlanDayBuryPoint(false)
        }
    }

    fun sendCreatePlanBuryPoint(type: Int) {
        // Only types 1 to 3 send an event; any other type returns without logging.
        val value: String = when (type) {
            1 -> "muscle building"
            2 -> "keep fit"
            3 -> "lose fat"
            else -> return
        }

        val bundle = Bundle()
        bundle.putString("type", value)
        // 发送埋点数据
        BaseLibLogger.INSTANCE.log("sendAthenaData:health_sport_plan_create_successfully")
        AthenaSender.athenaDeviceType?.let {
            a_2.c("health_sport_plan_create_successfully", it.toInt(), bundle)
        }
    }

    // 运动日埋点，type为1表示在提醒时间之后完成
    fun uploadSportPlanDayBuryPoint(skipRemindCheck: Boolean) {
        val wholePlanEntity = currentPlan()
        if (wholePlanEntity == null) {
            LogUtil.logDebug("WholePlanManager#uploadSportPlanDayBuryPoint, plan is not exist")
            return
        }
        val bundle = Bundle()
        // "1" when the reminder minute has already passed. For example, with mRemindTime 1140, at
        // 19:30 (1170) the type is "1". Passing true always gives "0".
        val type = if (!skipRemindCheck) {
            val calendar = Calendar.getInstance()
            val minutes = calendar[Calendar.HOUR_OF_DAY] * 60 + calendar[Calendar.MINUTE]
            if (wholePlanEntity.mRemindTime <= minutes) "1" else "0"
        } else {
            "0"
        }
        LogUtil.logDebug("WholePlanManager#uploadSportPlanDayBuryPoint, type: $type")
        bundle.putString("type", type)
        BaseLibLogger.INSTANCE.log("sendAthenaData:health_sport_plan_sport_day")
        AthenaSender.athenaDeviceType?.let {
            a_2.c("health_sport_plan_sport_day", it.toInt(), bundle)
        }
    }

    // 获取本周计划内的运动天数
    override fun count(): Int {
        val wholePlanEntity = currentPlan()
        var dayBySportPlan = 0
        if (wholePlanEntity != null) {
            val currentDay = getCurrentDay()
            val startDayOfWeek = currentDay[Calendar.DAY_OF_WEEK]
            // Range runs from today minus (DAY_OF_WEEK − 1) days to today plus (7 − DAY_OF_WEEK)
            // days, both ends included. On a Wednesday (DAY_OF_WEEK 4) that is 3 days back to 3
            // days ahead.
            val mondayRefTime = currentDay.timeInMillis - (startDayOfWeek - 1) * DateUtils.DAY_IN_MILLIS
            val sundayRefTime = (Calendar.SATURDAY - startDayOfWeek) * DateUtils.DAY_IN_MILLIS + currentDay.timeInMillis
            wholePlanEntity.mPlanDayList?.let {
                for (planEntity in it) {
                    if (planEntity.date >= mondayRefTime && planEntity.date <= sundayRefTime) {
                        dayBySportPlan++
                    }
                }
            }
            LogUtil.logInfo("getCurrentWeekSportDays $dayBySportPlan")
        } else {
            LogUtil.logInfo("getCurrentWeekSportDays no plan")
        }
        return dayBySportPlan
    }

    fun registerTimeChangeListener() {
        // Registers only while a plan exists, so time changes are handled only for users who have
        // a plan.
        if (currentPlan() != null) {
            // 监听时间变化
            TimeChangeRegistry.register(timeChangeListener)
        }
    }
}
