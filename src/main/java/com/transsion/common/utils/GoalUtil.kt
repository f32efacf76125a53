/*
 * Keeps the daily activity goals (steps, calories, exercise minutes) and the weight goal, reading
 * them from the health database, a key-value DataStore and the user repository, and writing
 * changes back. getThreeCircleGoal resolves a day's goal in this order: a stored entry for that
 * day's midnight, then findGoal, then a remote fetch when logged in, and finally a default built
 * from syncGoal's step value. Each entry it finds or builds is inserted if absent.
 * setThreeCircleGoal stores today's goal, pushes it to devices and flows, and saves it remotely.
 * getGoalWeight, setWeightGoal and syncGoal share the "key_weight_goal" entry.
 */
package com.transsion.common.utils

import android.app.Application
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.api.LoadDataUtil
import com.transsion.common.api.PalmIDUtil
import com.transsion.common.api.UserRepository
import com.transsion.common.db.HealthDataBase
import com.transsion.common.db.entity.ThreeCircleGoalEntity
import com.transsion.common.flutter.FlutterDataUtil
import com.transsion.common.global.Contants
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import et.AppContextHolder
import kotlinx.coroutines.flow.MutableSharedFlow
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.ServiceLoader
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 用户目标
 */
object GoalUtil {

    /**
     * setThreeCircleGoal emits here after every new goal. With no replay, a collector that
     * subscribes later does not see earlier goals, and an emit with no subscribers is dropped.
     */
    val threeCircleGoalFlow = MutableSharedFlow<ThreeCircleGoalEntity>()

    val stepGoalFlow = MutableSharedFlow<Int>()

    val weightGoalFlow = MutableSharedFlow<Float>()

    val achieveGoalFlow = MutableSharedFlow<String>()

    val syncFlag = AtomicBoolean(false)

    /**
     * This is set before a remote fetch and cleared in finally. A second getThreeCircleGoal call
     * that arrives while a fetch is suspended skips the remote step and falls through to the
     * default goal.
     */
    private var fetchingRemote = false

    /**
     * Truncates the current time to local midnight and returns whatever findLatestGoal gives for
     * that key, or null if there is none.
     */
    fun queryTodayGoal(): ThreeCircleGoalEntity? {
        val tCurrentTime = System.currentTimeMillis()
        val hourTimeCalendar = Calendar.getInstance()
        hourTimeCalendar.timeInMillis = tCurrentTime
        hourTimeCalendar[Calendar.HOUR_OF_DAY] = 0
        hourTimeCalendar[Calendar.MINUTE] = 0
        hourTimeCalendar[Calendar.SECOND] = 0
        hourTimeCalendar[Calendar.MILLISECOND] = 0
        val mDbEndTime: Long = hourTimeCalendar.timeInMillis
        return HealthDataBase.instance.threeCircleGoalDao().findLatestGoal(mDbEndTime)
    }

    /**
     * A stored 0 counts as unset. In that case the user's target_weight is parsed, and a
     * non-numeric value is logged and leaves 0. A non-zero result is cached, so stored 0 with
     * target_weight "65.5" returns 65.5 and writes it to the DataStore.
     */
    suspend fun getGoalWeight(application: Application): Float {
        var goalWeight = DataStoreUtil.output(application, "key_weight_goal", 0F)
        LogUtil.logDebug("goalWeight:$goalWeight datastore")
        if (goalWeight != 0F) return goalWeight
        val userMes = UserRepository.getUser()
        var targetWeight = 0F
        try {
            targetWeight = userMes?.target_weight?.toFloat() ?: 0F
        } catch (e: NumberFormatException) {
            LogUtil.logError("getGoalWeight# NumberFormatException = " + e.message)
        }
        if (targetWeight != 0F) {
            goalWeight = targetWeight
            DataStoreUtil.input(application, "key_weight_goal", goalWeight)
        }
        LogUtil.logDebug("goalWeight:$goalWeight ")
        return goalWeight
    }

    /**
     *
     * 包括卡路里目标、步数目标、运动时长目标
     */
    suspend fun
            /**
             * sendAPP is invoked only with a remote entry matching the day or with the default
             * entry, never with one found in the database.
             */
            getThreeCircleGoal(
        dateTime: Long = System.currentTimeMillis(),
        sendAPP: (suspend ((threeCircleGoalEntity: ThreeCircleGoalEntity) -> Unit))? = null
    ): ThreeCircleGoalEntity {
        LogUtil.logDebug("GoalUtil#getThreeCircleGoal")
        var threeCircleTarget: ThreeCircleGoalEntity? = null
        val hourTimeCalendar = Calendar.getInstance()
        hourTimeCalendar.timeInMillis = dateTime
        hourTimeCalendar[Calendar.HOUR_OF_DAY] = 0
        hourTimeCalendar[Calendar.MINUTE] = 0
        hourTimeCalendar[Calendar.SECOND] = 0
        hourTimeCalendar[Calendar.MILLISECOND] = 0
        // Any time on a date maps to that date's local 00:00, which is the key every goal row
        // uses.
        val mDbEndTime = hourTimeCalendar.timeInMillis
        // Remote entries are matched to the requested day by comparing their nowDay string with
        // this value.
        val nowData = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(mDbEndTime)

        HealthDataBase.instance.threeCircleGoalDao().run {
            threeCircleTarget =
                findLatestGoal(mDbEndTime)

            // A row from findGoal gets its nowDay overwritten to this day's midnight and is
            // inserted, so the next findLatestGoal lookup for this day finds it directly.
            if (threeCircleTarget == null) {
                threeCircleTarget = HealthDataBase.instance.threeCircleGoalDao()
                    .findGoal(mDbEndTime)
                LogUtil.logDebug("GoalUtil#getRemoteStepGoal, from native, has data, threeCircleTarget :${threeCircleTarget}")
                threeCircleTarget?.nowDay = mDbEndTime
                threeCircleTarget?.also { insertIfAbsent(it) }
            }
        }
        if (threeCircleTarget == null) {
            if (PalmIDUtil.isLoggedIn() && !fetchingRemote) {
                fetchingRemote = true
                try {
                    val listResult =
                        UserRepository.getRemoteStepGoal(Contants.getDateFormat().format(Date()))
                    val nativeList = ArrayList<ThreeCircleGoalEntity>()
                    listResult?.forEach {
                        // Empty fields keep the defaults of 4000 steps, 300 calories and 30
                        // minutes. Non-positive parsed values are also replaced below. "350.7"
                        // truncates to 350. A non-numeric string throws, so the outer catch skips
                        // the whole list before any insert.
                        var stepGoal = 4000
                        var caloriesGoal = 300
                        var durationGoal = 30
                        if (!it.stepNumberOfCompliance.isNullOrEmpty())
                            stepGoal = it.stepNumberOfCompliance!!.toInt()
                        if (!it.targetCalories.isNullOrEmpty())
                            caloriesGoal = it.targetCalories!!.toFloat().toInt()
                        if (!it.targetSportDuration.isNullOrEmpty())
                            durationGoal =
                                it.targetSportDuration!!.toFloat().toInt()
                        LogUtil.logDebug("GoalUtil#getRemoteStepGoal#forEach, stepGoal: $stepGoal, caloriesGoal: $caloriesGoal, durationGoal: $durationGoal")
                        val targetStand = ThreeCircleGoalEntity(
                            it.nowDay?.let { day -> Contants.getDateFormat().parse(day, ParsePosition(0))?.time } ?: mDbEndTime,
                            if (stepGoal > 0) stepGoal else 4000,
                            if (caloriesGoal > 0) caloriesGoal else 300,
                            if (durationGoal > 0) durationGoal else 30
                        )
                        nativeList.add(targetStand)
                        // A null nowDay never matches, so that entry is stored but not returned.
                        if (it.nowDay.equals(nowData)) {
                            threeCircleTarget = targetStand
                            sendAPP?.invoke(targetStand)
                        }
                    }

                    // The batch is inserted only after every entry parsed, so a single bad entry
                    // means none of them are saved.
                    HealthDataBase.instance.threeCircleGoalDao()
                        .insertListIfAbsent(nativeList)
                    LogUtil.logDebug("GoalUtil#getRemoteStepGoal, from cloud, threeCircleTarget :${threeCircleTarget}")
                } catch (e: Throwable) {
                    // A failure is only logged, so the method continues to the default goal below.
                    LogUtil.logError("GoalUtil#getRemoteStepGoal#catch, e: " + e.message)
                } finally {
                    fetchingRemote = false
                }
            }
        }
        // Nothing stored or fetched: build today's goal from the synced step goal
        val threeCircleTargetLocal = threeCircleTarget
            ?: ThreeCircleGoalEntity(
                mDbEndTime,
                syncGoal(sApplication).first, 300, 30
            ).also {
                // The default pairs syncGoal's step goal with 300 calories and 30 minutes.
                // syncGoal may also update the DataStore step and weight entries as a side effect.
                LogUtil.logDebug("GoalUtil#getRemoteStepGoal, from native, no data, threeCircleTarget :${it}")
                sendAPP?.invoke(it)
                HealthDataBase.instance.threeCircleGoalDao().insertIfAbsent(it)
            }
        return threeCircleTargetLocal
    }

    /**
     * This is read through the holder on each access rather than captured once.
     */
    private val sApplication get() = AppContextHolder.sApplication

    /**
     * The goal is keyed to today's midnight. insertIfAbsent runs before the device, flow and
     * remote updates.
     */
    suspend fun setThreeCircleGoal(
        stepGoal: Int,
        caloriesGoal: Int,
        durationGoal: Int
    ) {
        val tCurrentTime = System.currentTimeMillis()
        val hourTimeCalendar = Calendar.getInstance()
        hourTimeCalendar.timeInMillis = tCurrentTime
        hourTimeCalendar[Calendar.HOUR_OF_DAY] = 0
        hourTimeCalendar[Calendar.MINUTE] = 0
        hourTimeCalendar[Calendar.SECOND] = 0
        hourTimeCalendar[Calendar.MILLISECOND] = 0
        val mDbEndTime: Long = hourTimeCalendar.timeInMillis
        val threeCircleGoalEntity =
            ThreeCircleGoalEntity(mDbEndTime, stepGoal, caloriesGoal, durationGoal)
        LogUtil.logDebug("GoalUtil#setThreeCircleGoal() threeCircleGoalEntity: $threeCircleGoalEntity")
        HealthDataBase.instance.threeCircleGoalDao()
            .insertIfAbsent(threeCircleGoalEntity)
        // Every IDeviceManagerSpi implementation found on the class path is asked for its
        // connected device. Each device receives only the step goal, not calories or duration.
        val loader = ServiceLoader.load(IDeviceManagerSpi::class.java, this.javaClass.classLoader)
        for (spi in loader) {
            spi.getConnectedDevice()?.sendStepGoal(stepGoal)
        }
        KolunDataChanelUtil.setThreeCircleGoal(stepGoal, caloriesGoal, durationGoal)
        threeCircleGoalFlow.emit(threeCircleGoalEntity)
        // The remote save is skipped when logged out. The local insert and the emits above have
        // already happened either way.
        if (PalmIDUtil.isLoggedIn()) {
            LoadDataUtil.saveThreeCircleGoalToRemote(stepGoal, caloriesGoal, durationGoal)
        }
        // Today's data is read back after the insert so that listeners on the event flow get the
        // stored state.
        val threeCircleGoalMap = FlutterDataUtil.queryThreeCircleData(System.currentTimeMillis())
        EventFlows.eventFlow.emit(threeCircleGoalMap)

    }

    /**
     * The local value is written first, and the remote save runs regardless of login state.
     */
    suspend fun setWeightGoal(application: Application, weightGoal: Float) {
        DataStoreUtil.input(application, "key_weight_goal", weightGoal)
        LoadDataUtil.saveWeightGoalToRemote(weightGoal)
    }

    /**
     * Starts from the stored values, defaulting to 4000 steps and 60 kg. A non-zero user target
     * overrides each value and is written back. Stored 4000 with target_steps "8000" returns 8000
     * and stores it.
     */
    suspend fun syncGoal(application: Application): Pair<Int, Float> {
        var goalStepWeight =
            DataStoreUtil.output(application, "key_step_goal", 4000) to
                    DataStoreUtil.output(application, "key_weight_goal", 60F)
        val userMes = UserRepository.getUser()
        LogUtil.logDebug("userMes:$userMes")
        var goalStep = goalStepWeight.first
        var targetStep = 0

        var goalWeight = goalStepWeight.second
        var targetWeight = 0f
        try {
            // A value such as "8000.0" fails toInt, stays 0 and keeps the stored step goal.
            targetStep = userMes?.target_steps?.toInt() ?: 0
        } catch (e: NumberFormatException) {
            LogUtil.logError("syncGoal# NumberFormatException = " + e.message)
        }
        try {
            targetWeight = userMes?.target_weight?.toFloat() ?: 0F
        } catch (e: NumberFormatException) {
            LogUtil.logError("syncGoal# NumberFormatException = " + e.message)
        }
        LogUtil.logDebug("goalStep:$goalStep  targetStep:$targetStep")
        if (targetStep != 0) {
            goalStep = targetStep
            DataStoreUtil.input(application, "key_step_goal", targetStep)
        }

        LogUtil.logDebug("goalWeight:$goalWeight  targetWeight:$targetWeight")
        if (targetWeight != 0f) {
            goalWeight = targetWeight
            DataStoreUtil.input(application, "key_weight_goal", goalWeight)
        }
        return goalStep to goalWeight
    }
}
