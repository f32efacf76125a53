/*
 * Connects Flutter method-channel calls to on-device health data: a vendor health sensor for live
 * readings, HealthDataBase tables for steps, weight, heart rate, sleep and three-circle records,
 * and remote month backfill through UserRepository. The sensor methods share sensorManager,
 * healthSensor and sensorListener, so initSensors must run before a listener is registered. Each
 * monthHas* method checks an in-memory month list, then a per-month DataEntity flag; on a miss it
 * fetches the month under its own mutex, stores it, sets the flag and remembers the month.
 * queryThreeCircleData combines stored hourly steps, weight-based calories and sport data into one
 * saved day record.
 */
package com.transsion.common.flutter

import android.app.AlarmManager
import android.app.Application
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.util.Log
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.api.LoadDataUtil
import com.transsion.common.api.PalmIDUtil
import com.transsion.common.api.ServiceLoaderUtil
import com.transsion.common.api.UserRepository
import com.transsion.common.db.HealthDataBase
import com.transsion.common.db.entity.DataEntity
import com.transsion.common.db.entity.SleepBean
import com.transsion.common.db.entity.StepEntity
import com.transsion.common.db.entity.ThreeCircleEntity
import com.transsion.common.db.entity.ThreeCircleGoalEntity
import com.transsion.common.db.entity.WatchHeartRateListEntity
import com.transsion.common.db.entity.WatchSleepListEntity
import com.transsion.common.db.entity.WatchStepListEntity
import com.transsion.common.db.entity.WeightEntity
import com.transsion.common.global.Contants
import com.transsion.common.utils.DateUtil
import com.transsion.common.utils.GoalUtil
import com.transsion.common.utils.HealthCalculator
import com.transsion.common.utils.KolunDataChanelUtil
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.UserInfoUtil
import com.transsion.hubsdk.api.os.TranSystemProperties
import com.transsion.spi.sport.ISportTodayDistSpi
import com.transsion.watchute.WatchCameraCallback
import io.flutter.plugin.common.MethodChannel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import com.transsion.common.utils.LogWriter
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * As a Kotlin object, the month caches, mutexes and sensor fields below are process-wide and
 * shared by every caller.
 */
object FlutterDataUtil {

    /**
     * Takes the last implementation the loader yields, or null when none is found; with null,
     * queryThreeCircleData skips its sport adjustment.
     */
    private val sportSpi: ISportTodayDistSpi? = run {
        val loader = ServiceLoaderUtil.loadServices<ISportTodayDistSpi>(
            FlutterDataUtil::class.java,
            ISportTodayDistSpi::class.java,
            "load(ISportTodayDistSpi:\u2026is.javaClass.classLoader)"
        )
        var sportSpi: ISportTodayDistSpi? = null
        for (spi in loader) {
            sportSpi = spi
        }
        sportSpi
    }

    private var sensorManager: SensorManager? = null
    private var healthSensor: Sensor? = null
    /**
     * A non-null listener marks a heart-rate test as started; stopHeartRateTest resets it to null.
     */
    private var sensorListener: SensorEventListener? = null

    /**
     * Reassigns both sensor fields on every call, using the application context; healthSensor
     * stays null on devices without that sensor type.
     */
    fun initSensors(context: Context) {
        sensorManager = context.applicationContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
        LogUtil.logInfo("${sensorManager?.getSensorList(Sensor.TYPE_ALL)}")
        // Vendor-specific heart rate / SpO2 sensor type
        healthSensor = sensorManager?.getDefaultSensor(65628)
        LogUtil.logInfo("${healthSensor}")
    }

    /**
     * Re-runs initSensors, so the answer reflects the current sensor lookup rather than an earlier
     * one.
     */
    fun hasHealthSensor(context: Context): Boolean {
        initSensors(context)
        val isHealthApp: Boolean
        if (healthSensor == null) {
            isHealthApp = false
            LogUtil.logInfo("")
        } else {
            isHealthApp = true
            LogUtil.logInfo("")
        }
        LogUtil.logInfo("$isHealthApp, isHealthApp:true")
        return isHealthApp
    }

    /**
     * Stops any running test first, which sets sensorListener to null, so the block below runs and
     * result.success is called once per start. The timeout comes from a system property (default
     * "0") and is forwarded with every reading.
     */
    fun startHeartRateTest(context: Context, result: MethodChannel.Result) {
        stopHeartRateTest()
        initSensors(context)
        val timeoutStr =
            TranSystemProperties.get("ro.vendor.tran.hr_spo2.test_time", "0")
        LogUtil.logInfo("$timeoutStr")
        if (sensorListener == null) {
            // The property value is captured here so each sensor event forwards the same string.
            val tmp = timeoutStr
            val eventListener = object : SensorEventListener {
                override fun onSensorChanged(sensorEvent: SensorEvent) {
                    val values = sensorEvent.values
                    // Reads indices 0 to 5, so events from this sensor are expected to carry at
                    // least six values.
                    LogUtil.logInfo("" + values[0] + ",  values[1]" + values[1] + ",  values[2]" + values[2] + ",  values[3]" + values[3] + ",  values[4]" + values[4] + ",  values[5]" + values[5])
                    MainEngineManager.sendHeartRateBloodOxygen(sensorEvent.values, tmp)
                }

                override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
                    LogUtil.logInfo("" + sensor + ", accuracy:" + accuracy)
                }
            }
            // Stored before the sensor check, so the listener field is set even when no sensor is
            // present; the next stopHeartRateTest clears it.
            sensorListener = eventListener
            val isSuccess: Boolean
            if (healthSensor == null) {
                LogUtil.logInfo("")
                isSuccess = false
            } else {
                LogUtil.logInfo("")
                // Registration uses SENSOR_DELAY_NORMAL; isSuccess is derived from the sensor
                // being present, not from the registerListener return value.
                sensorManager?.registerListener(eventListener, healthSensor,
                    SensorManager.SENSOR_DELAY_NORMAL
                )
                isSuccess = true
            }
            result.success(isSuccess)
        }
    }

    /**
     * With no manager the unregister call is skipped, but the listener field is reset either way
     * so the next start builds a new listener.
     */
    fun stopHeartRateTest() {
        LogUtil.logInfo("")
        LogUtil.logInfo(if (sensorManager == null) "" else "")
        sensorManager?.unregisterListener(sensorListener)
        sensorListener = null
    }

    /**
     * dayTimestamp should be a local day start, because hour slots are computed as offsets from
     * it. Returns 24 hourly counts, each the larger of the watch and phone value; e.g. a phone
     * reading at dayStart + 2.5 h falls in slot 2, and watch 300 versus phone 450 gives 450.
     */
    fun getWatchStepsHourly(
        dayTimestamp: Long
    ): ArrayList<Int> {
        val pair = getDayStartAndHour(System.currentTimeMillis())
        val isToday = DateUtil.isSameDay(dayTimestamp, pair.first.timeInMillis)
        // The range runs from day start to the start of the 23rd hour offset, which covers the
        // readings for slots 0 to 23.
        val phoneStepList = HealthDataBase.getInstance().stepDao().getBetween(dayTimestamp, dayTimestamp + AlarmManager.INTERVAL_HOUR * 23)
        val watchInfo =
            HealthDataBase.getInstance().watchStepListDao().findById(dayTimestamp)
        // A watch list that is missing or does not hold exactly 24 entries is replaced by 24
        // zeros, which keeps the result at 24 slots.
        val watchStepList = watchInfo?.stepList?.takeIf { it.size == 24 } ?: MutableList(24) { 0 }
        val maxSteps = ArrayList(watchStepList)
        if (isToday) {
            // For today the current hour's watch value is zeroed, so that slot takes the phone
            // value unless a phone reading is lower than zero.
            maxSteps[pair.second] = 0
        }
        LogUtil.logDebug("$dayTimestamp, phoneStepList = $phoneStepList, watchStepList = $maxSteps")
        phoneStepList?.forEach { item ->
            val index = ((item.time - dayTimestamp) / AlarmManager.INTERVAL_HOUR).toInt()
            // Guards against readings whose offset would land past the last slot.
            if (index < maxSteps.size) {
                maxSteps[index] = maxOf(maxSteps[index], item.step)
            }
        }
        return maxSteps
    }

    /**
     * Months whose weight data is known to be stored, checked before any database read.
     */
    private val weightMonths = mutableListOf<String>()
    private val weightMutex = Mutex()

    /**
     * @param monthStr month as "yyyy-MM"
     */
    suspend fun monthHasWeight(monthStr: String, hasWeightMissAction: suspend () -> Unit, hasWeightDoneAction: suspend () -> Unit): Boolean {
        // When not logged in, the month is reported as available and nothing is fetched.
        if (!PalmIDUtil.isLoggedIn()) {
            return true
        }
        LogUtil.logDebug("$monthStr")
        if (weightMonths.contains(monthStr)) {
            return true
        }
        val dataEntityDao = HealthDataBase.getInstance().dataEntityDao()
        val isCached = dataEntityDao.isCached(monthStr)
        LogUtil.logDebug("$isCached")
        // A null flag means the month has no DataEntity row yet, so a default row is inserted
        // before fetching.
        if (isCached == true) {
            weightMonths.add(monthStr)
            return true
        } else if (isCached == null) {
            dataEntityDao.insertAndReturnId(DataEntity.getDefault(monthStr))
        }
        // Called before taking the mutex, so every caller that misses the cache receives the miss
        // callback, even while another caller holds the lock.
        hasWeightMissAction()
        weightMutex.withLock {
            val monthDay = "$monthStr-01"
            // A null response runs the done callback and returns false without setting the flag,
            // so a later call tries the fetch again.
            val apiList = UserRepository.getWeight(monthDay) ?: run {
                hasWeightDoneAction()
                return false
            }
            LogUtil.logDebug("$apiList")
            val entityList = ArrayList<WeightEntity>(apiList.size).apply {
                apiList.forEach { dto ->
                    val timestamp = Contants.getDateTimeFormat().parse(dto.weightDate)?.time ?: 0L
                    val weight = dto.weight.toFloat()
                    add(WeightEntity(timestamp, weight))
                }
            }
            LogUtil.logDebug("$entityList")
            // Weights are saved before markCached and the in-memory add, so the month is marked
            // only after its data is written.
            saveWeightList(entityList)
            dataEntityDao.markCached(monthStr)
            weightMonths.add(monthStr)
            hasWeightDoneAction()
        }
        return true
    }

    /**
     * Inserts the list, then calls KolunDataChanelUtil.setPersonInfo2Kolun() after the write.
     */
    suspend fun saveWeightList(list: MutableList<WeightEntity>) {
        HealthDataBase.getInstance().weightDao().insert(list)

        KolunDataChanelUtil.setPersonInfo2Kolun()

    }

    /**
     * Loads or creates the day's record, fills hourly steps, calories and, when the sport service
     * supplies them, durations, then stamps goals and completion and saves it on every call.
     */
    suspend fun queryThreeCircleData(dayTimestamp: Long): ThreeCircleEntity {
        val todayPair = getDayStartAndHour(dayTimestamp)
        val nowPair = getDayStartAndHour(System.currentTimeMillis())
        val goal = getThreeCircleGoal(todayPair.first.timeInMillis)
        LogUtil.logDebug("$goal")

        // A new record starts with 24 zero slots per series and goals copied from the day's
        // three-circle goal.
        val threeCircleEntity = HealthDataBase.getInstance().threeCircleDao().getByDay(todayPair.first.timeInMillis)
            ?: ThreeCircleEntity(
                startDate = todayPair.first.timeInMillis,
                steps = IntArray(24),
                calories = IntArray(24),
                durations = IntArray(24),
                stepGoal = goal.stepNumberOfCompliance,
                caloriesGoal = goal.caloriesGoal,
                durationsGoal = goal.sportDurationGoal,
                complete = false
            )

        /** Step **/
        val dateStr = SimpleDateFormat("yyyy-MM", Locale.US).format(todayPair.first.timeInMillis)
        // Runs the step backfill for the day's month with no-op callbacks, so fetched step rows
        // are in the database before the hourly read below.
        val hasStep = monthHasStep(dateStr, { }) {}

        val hourlySteps = getWatchStepsHourly(todayPair.first.timeInMillis).toIntArray()
        // getWatchStepsHourly returns 24 entries, so this keeps all of them as a fresh array.
        threeCircleEntity.steps = hourlySteps.copyOfRange(0, 24)

        /** calories **/
        val todayLastWeight = UserInfoUtil.getWeightEntityForDay(Calendar.getInstance()).weight
        LogUtil.logDebug("$hasStep, todayLastWeight: $todayLastWeight, steps: ${threeCircleEntity.steps.contentToString()}")
        threeCircleEntity.steps.forEachIndexed { index, step ->
            if (index < threeCircleEntity.calories.size) {
                threeCircleEntity.calories[index] = HealthCalculator.calcCalories(todayLastWeight, step)
            }
        }

        /** sport **/
        val sport = sportSpi?.getDaySportTimeAndCaloriesAndSteps(todayPair.first.timeInMillis)
        if (sport != null) {
            LogUtil.logDebug("$sport")
            // For each hour with positive sport calories, calories become sport calories plus
            // walking calories for the steps not covered by the sport. Example: 1200 hour steps,
            // 800 sport steps, 50 sport calories gives calcCalories(weight, 400) + 50; with 600
            // hour steps it gives just 50.
            sport.calories.forEachIndexed { index, sportCalories ->
                if (sportCalories > 0 && threeCircleEntity.steps.size > index
                    && sport.steps.size > index && threeCircleEntity.calories.size > index) {
                    threeCircleEntity.calories[index] = run {
                        val originalStep = threeCircleEntity.steps[index]
                        val sportStep = sport.steps[index]
                        val content = "FlutterDataUtil, originalStep: $originalStep, sportStep: $sportStep, sportCalories: $sportCalories"
                        val logWithTimestamp = "${WatchCameraCallback.formatNow(Contants.getDateTimeFormat())}  $content"
                        // LogWriter.init() runs before each write here, once per adjusted hour.
                        LogWriter.init()
                        LogWriter.write(Log.DEBUG, logWithTimestamp)
                        if (originalStep >= sportStep) {
                            val todayLastWeight = UserInfoUtil.getWeightEntityForDay(Calendar.getInstance()).weight
                            val walkCalories = HealthCalculator.calcCalories(todayLastWeight, originalStep - sportStep)
                            walkCalories + sportCalories
                        } else {
                            sportCalories
                        }
                    }
                    // Durations are filled only when sport.time has at least as many entries as
                    // durations; each value is divided by 60 and truncated, so 150 becomes 2.
                    if (index < sport.time.size && sport.time.size >= threeCircleEntity.durations.size) {
                        threeCircleEntity.durations[index] = (sport.time[index] / 60f).toInt()
                    }
                }
            }
        }

        // Only days before the current local day are marked complete; today's record stays
        // incomplete.
        threeCircleEntity.complete = todayPair.first.timeInMillis < nowPair.first.timeInMillis
        threeCircleEntity.setThreeCircleGoal(goal)
        HealthDataBase.getInstance().threeCircleDao().save(threeCircleEntity)
        LogUtil.logDebug("${todayPair.first.timeInMillis} todayPair: ${nowPair.first.timeInMillis}\n threeCircleEntity: $threeCircleEntity")
        return threeCircleEntity
    }

    /**
     * Months whose phone and watch step data are both known to be stored.
     */
    private val stepMonths = mutableListOf<String>()
    private val stepMutex = Mutex()

    /**
     * @param monthStr month as "yyyy-MM"
     */
    suspend fun monthHasStep(monthStr: String, hasStepMissAction: suspend () -> Unit, hasStepDoneAction: suspend () -> Unit): Boolean {
        if (!PalmIDUtil.isLoggedIn()) {
            return true
        }
        if (stepMonths.contains(monthStr)) {
            return true
        }
        val dataEntityDao = HealthDataBase.getInstance().dataEntityDao()
        val phoneHas = dataEntityDao.hasEntry(monthStr)
        val watchHas = dataEntityDao.isSynced(monthStr)
        LogUtil.logDebug("$phoneHas")
        // A null phoneHas means no DataEntity row, so a default row is created before fetching.
        if (phoneHas == true && watchHas == true) {
            if (!stepMonths.contains(monthStr)) {
                stepMonths.add(monthStr)
            }
            return true
        } else if (phoneHas == null) {
            dataEntityDao.insertAndReturnId(DataEntity.getDefault(monthStr))
        }
        hasStepMissAction()
        // Rechecked under the lock so a caller that waited while another fetched the month returns
        // at once; returning inside withLock still releases the mutex.
        stepMutex.withLock {
            if (stepMonths.contains(monthStr)) {
                return true
            }
            // Each missing source counts -1 and +1 once synced; 0 means every source is synced
            var doneCount = 0
            // Example: phone missing and its fetch returns null, watch missing and its fetch
            // succeeds, giving -1 - 1 + 1 = -1; the method returns false and the month is not
            // remembered, so the next call retries.
            if (phoneHas != true) {
                doneCount--
                UserRepository.getStep("$monthStr-01")?.let { apiList ->
                    LogUtil.logDebug("$apiList")
                    // Records whose recordDay equals today's formatted date are left out of the
                    // insert.
                    val today = Contants.getDateFormat().format(Date())
                    val stepList = ArrayList<StepEntity>()
                    apiList.forEach { dto ->
                        if (dto.recordDay != today) {
                            stepList.add(StepEntity(dto.recordDay, dto.recordTime, dto.step.toInt()))
                        }
                    }
                    HealthDataBase.getInstance().stepDao().insert(stepList)
                    HealthDataBase.getInstance().dataEntityDao().setFlag(monthStr)
                    doneCount++
                }
            }
            if (watchHas != true) {
                doneCount--
                UserRepository.getWatchStep("$monthStr-01")?.let { apiList ->
                    LogUtil.logDebug("$apiList")
                    apiList.forEach { dto ->
                        val time = Contants.getDateFormat().parse(dto.recordDate)?.time ?: 0L
                        val listEntity = WatchStepListEntity(time, "", dto.recordInfo, true, dto.deviceName)
                        HealthDataBase.getInstance().watchStepListDao().insertAndReturnId(listEntity)
                    }
                    HealthDataBase.getInstance().dataEntityDao().markSynced(monthStr)
                    doneCount++
                }
            }
            // The done callback runs whether or not every source succeeded; the return value
            // reports the outcome.
            hasStepDoneAction()
            if (doneCount == 0) {
                stepMonths.add(monthStr)
            }
            return doneCount == 0
        }
    }

    /**
     * Uses the default time zone. Example: a timestamp at 14:35 gives a Calendar at 00:00 the same
     * day paired with 14.
     */
    fun getDayStartAndHour(timestamp: Long): Pair<Calendar, Int> {
        val calendar = Calendar.getInstance().apply {
            timeInMillis = timestamp
        }
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        calendar.apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        return calendar to hour
    }

    /**
     * Months whose heart-rate data is known to be stored.
     */
    private val heartRateMonths = mutableListOf<String>()
    private val heartRateMutex = Mutex()

    /**
     * @param monthStr month as "yyyy-MM"
     */
    suspend fun monthHasHeartRate(monthStr: String, hasHeartRateMissAction: suspend () -> Unit, hasHeartRateDoneAction: suspend () -> Unit): Boolean {
        if (!PalmIDUtil.isLoggedIn()) {
            return true
        }
        LogUtil.logDebug("$monthStr")
        if (heartRateMonths.contains(monthStr)) {
            return true
        }
        val dataEntityDao = HealthDataBase.getInstance().dataEntityDao()
        val pending = dataEntityDao.isFlagged(monthStr)
        LogUtil.logDebug("$pending")
        // A true isFlagged result is treated as already loaded; null means no row, so a default
        // one is created first.
        if (pending == true) {
            heartRateMonths.add(monthStr)
            return true
        } else if (pending == null) {
            dataEntityDao.insertAndReturnId(DataEntity.getDefault(monthStr))
        }
        hasHeartRateMissAction()
        heartRateMutex.withLock {
            val monthDay = "$monthStr-01"
            // A null response runs the done callback and returns false, leaving the month unmarked
            // for a later retry.
            val apiList = UserRepository.getHeartRate(monthDay) ?: run {
                hasHeartRateDoneAction()
                return false
            }
            LogUtil.logDebug("$apiList")
            // Entries without a heartRateList are dropped; unparseable dates become timestamp 0.
            val entityList = apiList.filter {
                it.heartRateList != null
            }.map { dto ->
                WatchHeartRateListEntity(
                    Contants.getDateFormat().parse(dto.heartRateDate)?.time ?: 0L,
                    dto.heartRateList ?: mutableListOf(),
                    "",
                    true,
                    dto.interval
                )
            }
            HealthDataBase.getInstance().watchHeartRateListDao().insert(entityList)
            // After storing, clearFlag is called for the month and the month is added to the
            // in-memory list.
            HealthDataBase.getInstance().dataEntityDao().clearFlag(monthStr)
            heartRateMonths.add(monthStr)
            hasHeartRateDoneAction()
        }
        return true
    }

    /**
     * Delegates to GoalUtil and forwards onFetched only when one is given.
     */
    suspend fun getThreeCircleGoal(
        dayTime: Long,
        onFetched: (suspend (ThreeCircleGoalEntity) -> Unit)? = null
    ): ThreeCircleGoalEntity {
        val threeCircleGoal = GoalUtil.getThreeCircleGoal(dayTime) { onFetched?.invoke(it) }
        LogUtil.logDebug("FlutterDataUtil, getThreeCircleGoal(), threeCircleGoal: $threeCircleGoal")
        return threeCircleGoal
    }

    suspend fun getRecommendStep(context: Context): Int {
        // The context's applicationContext is cast to Application.
        return HealthCalculator.getRecommendStep(context.applicationContext as Application)
    }

    /**
     * The context itself is cast to Application, so callers pass the Application instance; the
     * height is stored under "key_height", then sent remotely.
     */
    suspend fun setHeight(context: Context, height: Int) {
        DataStoreUtil.input(context as Application, "key_height", height)
        LoadDataUtil.saveHeightToRemote(context as Application, height, true)
    }

    private val sleepMonths = mutableListOf<String>()
    private val sleepMutex = Mutex()

    /**
     * @param monthStr month as "yyyy-MM"
     */
    suspend fun monthHasSleep(monthStr: String, hasSleepMissAction: suspend () -> Unit, hasSleepDoneAction: suspend () -> Unit): Boolean {
        LogUtil.logDebug("$monthStr")
        if (sleepMonths.contains(monthStr)) {
            return true
        }
        val dataEntityDao = HealthDataBase.getInstance().dataEntityDao()
        val pending = dataEntityDao.isPending(monthStr)
        LogUtil.logDebug("$pending")
        if (pending == true) {
            sleepMonths.add(monthStr)
            return true
        } else if (pending == null) {
            dataEntityDao.insertAndReturnId(DataEntity.getDefault(monthStr))
        }
        hasSleepMissAction()
        sleepMutex.withLock {
            val monthDay = "$monthStr-01"
            val apiList = UserRepository.getSleep(monthDay, 1, 30) ?: run {
                hasSleepDoneAction()
                return false
            }
            LogUtil.logDebug("$apiList")
            // Records are grouped by consecutive equal sleepDate values; each time the date
            // changes the previous group is inserted as one day entry, so input is expected
            // ordered by date.
            if (apiList.isNotEmpty()) {
                var preDate = apiList.first().sleepDate
                val sleepBeans = mutableListOf<SleepBean>()
                apiList.forEach {
                    val entity = if (it.sleepDate == preDate) {
                        SleepBean(startTime = it.startTime, endTime = it.endTime, totalTime = it.totalTime, type = it.type)
                    } else {
                        HealthDataBase.getInstance().watchSleepListDao().insert(
                            WatchSleepListEntity(
                                Contants.getDateFormat().parse(preDate)?.time ?: 0L,
                                sleepBeans,
                                "",
                                true
                            )
                        )
                        preDate = it.sleepDate
                        sleepBeans.clear()
                        SleepBean(startTime = it.startTime, endTime = it.endTime, totalTime = it.totalTime, type = it.type)
                    }
                    sleepBeans.add(entity)
                }
                // Inserts the group still open when the loop ends.
                HealthDataBase.getInstance().watchSleepListDao().insert(
                    WatchSleepListEntity(
                        Contants.getDateFormat().parse(preDate)?.time ?: 0L,
                        sleepBeans,
                        "",
                        true
                    )
                )
            }
            // Runs even for an empty response, so a month with no sleep records is still marked
            // and remembered.
            HealthDataBase.getInstance().dataEntityDao().markPending(monthStr)
            sleepMonths.add(monthStr)
            hasSleepDoneAction()
        }
        return true
    }

    /**
     * Uses a UTC day start, unlike the local day start in getDayStartAndHour. The window ends one
     * second before the next day: start 0 gives end 86,399,000. No row yields an empty list.
     */
    fun queryHeartRateList(dayTimestamp: Long): List<Int> {
        val startMs = DateUtil.getUtcDayStart(dayTimestamp)
        val endMs   = startMs + 86_400_000L - 1_000
        return HealthDataBase.getInstance().watchHeartRateListDao().getInRange(
            startMs, endMs)?.heartRateList ?: emptyList()
    }

    /**
     * Same UTC window as queryHeartRateList, returning the stored sleep segments or an empty list.
     */
    fun querySleepList(dayTimestamp: Long): List<SleepBean> {
        val startMs = DateUtil.getUtcDayStart(dayTimestamp)
        val endMs   = startMs + 86_400_000L - 1_000
        return HealthDataBase.getInstance().watchSleepListDao().getInRange(
            startMs, endMs)?.sleepList ?: emptyList()
    }
}
