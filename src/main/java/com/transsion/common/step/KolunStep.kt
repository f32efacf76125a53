/*
 * Tracks the day's step count from the KolunLiving service and turns it into hourly step records
 * and three-circle goal pushes. Step-change callbacks from the service are queued on an unbounded
 * channel and drained by one IO coroutine through distributeStep. distributeStep calls stepToPair2
 * to reconcile the service's cumulative counts with the stored per-hour values, then emits fresh
 * three-circle data. beforePhoneStep, stepBaseOffset and startStep are shared state: start()
 * reloads the first two from stored history and is rerun when the hour counter changes, while
 * refreshStartStep2 persists the service's day-start count under the "start_step" key.
 * checkKolunState2 polls until the service is valid, then re-registers the callback through
 * startRegister and re-pushes steps and goals.
 */
package com.transsion.common.step

import android.app.Application
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.api.BoolLogHelper
import com.transsion.common.api.IntLogHelper
import com.transsion.common.db.HealthDataBase
import com.transsion.common.flutter.FlutterDataUtil
import com.transsion.common.utils.DateUtil
import com.transsion.common.utils.EventFlows
import com.transsion.common.utils.GoalUtil
import com.transsion.common.utils.HealthCalculator
import com.transsion.common.utils.KolunDataChanelUtil
import com.transsion.common.utils.LogUtil
import com.transsion.kolun.living.IKolunStepChangeCallback
import com.transsion.kolun.living.KolunLiving
import com.transsion.kolun.living.StepCountInfo
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class KolunStep(mApplication: Application) : StepTaskBase(mApplication) {

    /**
     * Baseline that start() loads from StepTool for today's date; stepToPair2 subtracts it from
     * the service's day total to get the value saved for the current hour.
     */
    private var beforePhoneStep = 0
    /**
     * StepTool's multiple-source total minus beforePhoneStep; it is added to the sensor total when
     * the service has no hourly array.
     */
    private var stepBaseOffset = 0
    /**
     * Service's day-start cumulative count; zero means not yet fetched, which makes getSteps
     * schedule refreshStartStep2.
     */
    private var startStep = 0
    private val deathListener: StepListenerAdapter
    /**
     * Unbounded, so trySend from the binder callback never fails for lack of capacity; null
     * entries are allowed and count as zero steps.
     */
    private val stepChannel = Channel<StepCountInfo?>(Channel.UNLIMITED)

    private val stepChangeCallback: IKolunStepChangeCallback =
        object : IKolunStepChangeCallback.Stub() {
            // Runs on a binder thread. Each event is queued for a single IO coroutine, so the call
            // returns at once and events are handled one at a time in arrival order.
            override fun onStepChange(info: StepCountInfo?) {
                LogUtil.logDebug("KolunStep#mCallBack, stepCount: ${info?.stepCount ?: 0}")
                stepChannel.trySend(info)
            }

        }

    /**
     * Current hour's step value last saved by stepToPair2.
     */
    private var todayStep = 0
    private var registerJob: Job? = null
    private var checkJob: Job? = null
    private var stepJob: Job? = null
    var kolunDeathJob: Job? = null

    init {
        // Single consumer of stepChannel, running until the channel is closed.
        CoroutineScope(Dispatchers.IO).launch {
            for (info in stepChannel) {
                distributeStep(info)
            }
        }
        CoroutineScope(Dispatchers.Default).launch {
            // collectLatest cancels an unfinished activeUpdateStep when a newer goal type arrives.
            GoalUtil.achieveGoalFlow.collectLatest { goalType ->
                LogUtil.logDebug("KolunStep#init, goalType: $goalType")
                activeUpdateStep(goalType)
            }
        }
        // The same adapter is set again in checkKolunState2 after the service is reset.
        deathListener = StepListenerAdapter(this)
        KolunLiving.getInstance(application).setKolunDeathListener(deathListener)
    }

    /**
     * Pulls today's count directly instead of waiting for a callback and feeds it through the same
     * distributeStep path; goal detection only runs for a non-empty goal type, so startRegister's
     * empty string skips it.
     */
    private suspend fun activeUpdateStep(goalType: String?) {
        val todayStepCount = KolunLiving.getInstance(application).getTodayStepCount(application)
        distributeStep(todayStepCount)
        if (!goalType.isNullOrEmpty()) {
            LocalGoalDetector.detectGoal(goalType, "KolunStep#activeUpdateStep")
        }
    }

    /**
     * On an invalid service, waits 5 s, then resets and rechecks every 5 s with no retry limit, so
     * the caller suspends until the service is valid; afterwards it restores the death listener,
     * re-registers the callback, clears checkJob and republishes steps and goals.
     */
    suspend fun checkKolunState2() {
        //先判断是否活着
        if (!KolunLiving.getInstance(application).isValid()) {
            delay(5 * 1000L)
            while (true) {
                LogUtil.logError("checkKolunState() kolun(${KolunLiving.getInstance(application)}) is dead and reset!!!")
                KolunLiving.getInstance(application).resetIKolunLiving()
                if (KolunLiving.getInstance(application).isValid()) {
                    break
                }
                delay(5 * 1000L)
            }
        }
        KolunLiving.getInstance(application).setKolunDeathListener(deathListener)
        startRegister()
        checkJob?.cancel()
        checkJob = null
        LogUtil.logDebug("checkKolunState() kolun is activated!!!")
        KolunDataChanelUtil.pushDeviceSteps("KolunStep#checkKolunState()")
        setThreeCircleGoal2("checkKolunState()")
        StepUtil.switchState.postValue(true)
    }

    override fun start() {
        beforePhoneStep = StepTool.getBeforePhoneStep(todayDate.get())
        // Example: 5000 multi-source steps and 3000 phone steps give stepBaseOffset 2000.
        stepBaseOffset = StepTool.getBeforeMultipleStep(todayDate.get()) - beforePhoneStep
        StepTool.clearAfterStep(stepCounter.get(), todayDate.get())
    }

    override fun getSteps(): Pair<Int, Int> {
        val ctx = application
        // A null service result counts as zero steps.
        val newStepCount =
            KolunLiving.getInstance(ctx).getTodayStepCount(ctx)?.stepCount?.toInt() ?: 0
        if (startStep == 0) {
            // Launched without waiting, so this call still returns using the old startStep.
            CoroutineScope(Dispatchers.IO).launch {
                refreshStartStep2()
            }
        }
        LogUtil.logInfo("KolunStep, getTodayStep() step: $newStepCount")
        return stepToPair2(newStepCount)
    }

    override suspend fun syncSteps(hasPermission: Boolean) {
        BoolLogHelper.logDebug("kolun#hasPermission:", hasPermission, LogUtil)
        // Permission is always forwarded to the service, but baselines and the start step are only
        // refreshed when the value differs from the one stored under "kolun_has_permission"
        // (default false).
        val permission = DataStoreUtil.outputNullable(application, "kolun_has_permission", false)
        LogUtil.logDebug("kolun#DataStoreUtil permission:$permission")
        KolunLiving.getInstance(KolunDataChanelUtil.mApplication).setStepCountPermissionAgree(
            KolunDataChanelUtil.mApplication, hasPermission
        )
        if (hasPermission != permission) {
            DataStoreUtil.input(application, "kolun_has_permission", hasPermission)
            LogUtil.logDebug("kolun#notify kolun permission:$hasPermission")
            start()
            refreshStartStep2()
        }
        if (hasPermission) {
            KolunDataChanelUtil.pushDeviceSteps("KolunStep#hasPermission")
        }
    }

    /**
     * On a plain hour change it only reloads baselines and re-saves hourly steps; on a new day it
     * waits 10 s, then fills hour 23 of the date held in todayDate from one of three sources
     * before refreshing the start step and goals.
     */
    override suspend fun refreshSteps(isNewDay: Boolean) {
        LogUtil.logDebug("kolun#hourChanged:$isNewDay mTodayDate:${todayDate.get()}")
        val ctx = application
        val kolunLiving = KolunLiving.getInstance(ctx)
        val newKolunSteps =
            kolunLiving.getAllStepCount(ctx)?.stepCount?.toInt() ?: 0
        val startSteps = kolunLiving.getTodayStartStepCount(ctx)?.stepCount?.toInt()
            ?: 0
        // Steps since the service's day start; e.g. 12500 total and 10000 at day start gives 2500.
        val todayKolunStep = newKolunSteps - startSteps
        if (!isNewDay) {
            start()
            // Result discarded; called for its side effects of updating date and hour state and
            // saving hourly steps.
            stepToPair2(todayKolunStep)
        } else {
            LogUtil.logDebug("kolun# isNewDay todayStep:$todayKolunStep mBeforePhoneStep:$beforePhoneStep")

            delay(10000)

            // 取todayDate当天0点的时间戳
            val calendar = Calendar.getInstance()
            // The fields are zeroed again so the timestamp passed to the service is exactly
            // midnight of todayDate.
            calendar.timeInMillis = HealthCalculator.getMillisAtHour(0, todayDate.get())
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)

            // 从昨天的数据中获取23点的步数
            val yesterdaySteps = KolunLiving.getInstance(ctx)
                .getYesterdaySteps(ctx.packageName, calendar.timeInMillis)
            // Three-way fallback: a service array with at least 24 entries wins; otherwise, if
            // today's sensor count exceeds the baseline, hour 23 is that count minus saved hours
            // 0–22; otherwise it is derived from the stored and new start counts.
            LogUtil.logDebug("kolun# isNewDay yesterdaySteps:${yesterdaySteps?.contentToString()}, todayKolunStep: $todayKolunStep, mBeforePhoneStep:$beforePhoneStep")

            // 如果有昨天23点的确切数据，使用它
            if (yesterdaySteps != null && yesterdaySteps.size >= 24) {
                // 使用昨天23点的确切步数
                StepTool.saveStep(23, yesterdaySteps[23], todayDate.get())
            } else if (todayKolunStep > beforePhoneStep) {
                // 如果没有昨天的数据，根据今天的步数计算
                val hour23Step = todayKolunStep - StepTool.getStepsInRange(0, 22, todayDate.get())
                // 保存计算出的23点步数
                StepTool.saveStep(23, hour23Step, todayDate.get())
            } else {
                // 否则根据新的起始步数计算23点步数
                val newStartStepCount =
                    KolunLiving.getInstance(ctx).getTodayStartStepCount(ctx)?.stepCount?.toInt() ?: 0
                val savedStartStep = DataStoreUtil.output(ctx, "start_step", -1)
                LogUtil.logDebug("kolun#newStartStep:$newStartStepCount  mStartStep:$savedStartStep  mBeforePhoneStep:$beforePhoneStep")
                // Example: new start 20000, saved start 18000 and baseline 1500 give 500 for hour
                // 23; results of zero or less are not saved.
                val lastHourStep = newStartStepCount - savedStartStep - beforePhoneStep
                LogUtil.logDebug("kolun#lastHourStep:$lastHourStep")
                if (lastHourStep > 0) {
                    StepTool.saveStep(23, lastHourStep, todayDate.get())
                }
            }
        }
        refreshStartStep2()
        setThreeCircleGoal2("KolunStep#hourChanged")
        LocalGoalDetector.detectAllGoals()
    }

    /**
     * Blocks the calling thread until goals are pushed, the start step is fetched if none was ever
     * stored (-1), and baselines are reloaded.
     */
    override fun stop(): Unit = runBlocking {
        LogUtil.logDebug("kolun#init")
        setThreeCircleGoal2("init()")
        KolunDataChanelUtil.pushDeviceSteps("KolunStep#init()")
        if (-1 == DataStoreUtil.output(application, "start_step", -1)) {
            refreshStartStep2()
        }
        start()
    }

    override fun setPaused(isFirstHour: Boolean) {
        BoolLogHelper.logDebug("KolunStep#initStepCount, isFirstHour: ", isFirstHour, LogUtil)
        // On the first hour, if StepTool's date differs from todayDate, rows for the new date are
        // deleted before switching date and hour, and a zero step change is broadcast; baselines
        // are reloaded in every case.
        if (isFirstHour) {
            val dateAndStep = StepTool.getTodayDateHour()
            if (dateAndStep.first != todayDate.get()) {
                cleanDayStep(dateAndStep.first)
                todayDate.set(dateAndStep.first)
                stepCounter.set(dateAndStep.second)
            }
            StepTool.distributeStepChange(0, 0)
        }
        start()
    }

    override fun release() {
        // Fire-and-forget: after 1.5 s it pushes the current goals, then 100 ms later pushes
        // three-circle data for the present time.
        CoroutineScope(Dispatchers.IO).launch {
            delay(1500L)
            val threeCircleGoal = GoalUtil.getThreeCircleGoal()
            KolunDataChanelUtil.setThreeCircleGoal(
                threeCircleGoal.stepNumberOfCompliance,
                threeCircleGoal.caloriesGoal,
                threeCircleGoal.sportDurationGoal
            )
            delay(100L)
            val threeCircleEntity = FlutterDataUtil.queryThreeCircleData(System.currentTimeMillis())
            KolunDataChanelUtil.pushSportData(threeCircleEntity, "timeChange()")
        }
    }

    fun cleanDayStep(date: String) {
        //删除该日期的所有记录
        LogUtil.logDebug("KolunStep#cleanDayStep, date = $date")
        // Deletes step rows between the millis HealthCalculator gives for hour 0 and hour 23 of
        // date, then reloads baselines.
        val db = HealthDataBase.getInstance()
        val currentDao = db.stepDao()
        // 计算当天的时间范围
        val startTime = HealthCalculator.getMillisAtHour(0, date)
        val endTime = HealthCalculator.getMillisAtHour(23, date)
        currentDao.deleteBetween(startTime, endTime)
        start()
    }

    private suspend fun distributeStep(data: StepCountInfo?) {
        // A null info, or one stamped on another day, counts as zero; e.g. an event timed 23:59
        // yesterday but handled after midnight yields 0.
        var kolunTodayStep = data?.stepCount?.toInt() ?: 0
        if (!DateUtil.isSameDay(data?.time ?: 0L, System.currentTimeMillis())) {
            kolunTodayStep = 0
            LogUtil.logDebug("KolunStep#distributeStep, newStepCount is not today's steps")
        }
        val pair = stepToPair2(kolunTodayStep)
        StepTool.distributeStepChange(pair.first, pair.second)
        val threeCircleEntity = FlutterDataUtil.queryThreeCircleData(System.currentTimeMillis())
        EventFlows.eventFlow.emit(threeCircleEntity)
    }

    private suspend fun refreshStartStep2() {
        val ctx = application
        // Stored both in memory and under "start_step"; a missing service value stores 0.
        startStep =
            KolunLiving.getInstance(ctx).getTodayStartStepCount(ctx)?.stepCount?.toInt() ?: 0
        IntLogHelper.logDebug("kolun#refreshStartStep() startStep:", startStep, LogUtil)
        DataStoreUtil.input(ctx, "start_step", startStep)
    }

    private suspend fun setThreeCircleGoal2(from: String) {
        LogUtil.logDebug("KolunStep#setThreeCircleGoal() from: $from")
        val threeCircleGoal = GoalUtil.getThreeCircleGoal()
        KolunDataChanelUtil.setThreeCircleGoal(
            threeCircleGoal.stepNumberOfCompliance,
            threeCircleGoal.caloriesGoal,
            threeCircleGoal.sportDurationGoal
        )
    }

    //开启步数监听
    fun startRegister() {
        LogUtil.logDebug("kolun#startRegister")
        // Cancelling earlier jobs keeps only one registration loop running.
        stepJob?.cancel()
        registerJob?.cancel()
        // Tries up to 10 times at 500 ms intervals (about 5 s) to register the callback;
        // activeUpdateStep runs even if registration never succeeded.
        registerJob = CoroutineScope(Dispatchers.Default).launch {
            var count = 0
            while (count < 10) {
                if (KolunLiving.getInstance(application).isValid()) {
                    KolunLiving.getInstance(application)
                        .registerKolunStepCountChangeCallback(application, stepChangeCallback)
                    break
                }
                delay(500)
                count++
                IntLogHelper.logDebug("kolun#startRegister, kolun binder is died, count: ", count, LogUtil)
            }
            activeUpdateStep("")
        }
    }

    fun stopRegister() {
        // Delegates to StopRegisterCoroutine, which unregisters the service callback.
        StopRegisterCoroutine(this)()
    }

    /**
     * Returns (sensor steps since day start, displayed total). With no hourly array from the
     * service, the current hour gets the sensor total minus beforePhoneStep and the display total
     * adds stepBaseOffset; e.g. sensor 4000, baseline 3000 and offset 2000 save 1000 and return
     * (4000, 6000). Otherwise the array is saved hour by hour and newStepCount is returned
     * unchanged.
     */
    private fun stepToPair2(newStepCount: Int): Pair<Int, Int> {
        //根据时间变化切换历史步数
        val ct = application
        val kolunLiving = KolunLiving.getInstance(ct)
        val todaySensorStep = (kolunLiving.getAllStepCount(ct)?.stepCount?.toInt() ?: 0) -
            (kolunLiving.getTodayStartStepCount(ct)?.stepCount?.toInt() ?: 0)
        val dateAndStep = StepTool.getTodayDateHour()
        var uploadDate = ""
        // The old date is kept so its data is uploaded after today's hours are saved.
        if (todayDate.get() != dateAndStep.first) {
            uploadDate = todayDate.get()
            todayDate.set(dateAndStep.first)
        }
        // A new hour counter reloads baselines before the hour's value is computed.
        if (stepCounter.get() != dateAndStep.second) {
            stepCounter.set(dateAndStep.second)
            start()
        }
        val todaySteps = KolunLiving.getInstance(ct).getTodayStepsArray(ct.packageName)
        LogUtil.logVerbose("KolunStep, stepToPair(), todaySensorStep: $todaySensorStep, mBeforePhoneStep: $beforePhoneStep, mCurrentHour: $stepCounter")
        // A sensor total below the baseline means the stored hours no longer fit the service
        // count, so today's rows are deleted, baselines reloaded, and the whole total becomes the
        // current hour.
        if (todaySensorStep >= beforePhoneStep) {
            todayStep = todaySensorStep - beforePhoneStep
        } else {
            cleanDayStep(todayDate.get())
            todayStep = todaySensorStep
        }
        // This test is true for both a null and an empty array.
        if (todaySteps?.isEmpty() != false) {
            StepTool.saveStep(stepCounter.get(), todayStep, todayDate.get())
        } else {
            val todaySteps = KolunLiving.getInstance(ct).getTodayStepsArray(ct.packageName)
            if (todaySteps != null && todaySteps.isNotEmpty()) {
                saveStepArray(todaySteps)
            }
        }

        if (uploadDate.isNotEmpty()) {
            StepTool.uploadStep(uploadDate, ct)
        }

        return if (todaySteps?.isEmpty() != false) {
            Pair(
                todaySensorStep, todaySensorStep + stepBaseOffset
            )
        } else {
            Pair(todaySensorStep, newStepCount)
        }
    }

    // 保存从0点到当前小时的每小时步数
    private fun saveStepArray(todaySteps: IntArray) {
        // Writes hours 0 through the device's current hour, so the array needs at least current+1
        // entries or indexing throws.
        val current = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        LogUtil.logInfo("KolunStep\uff0csaveStepArray(), current: $current, todaySteps: ${todaySteps.contentToString()}")
        for (hour in 0..current) {
            StepTool.saveStep(hour, todaySteps[hour], todayDate.get())
        }
    }
}
