/*
 * Pulls a signed-in user's profile, daily goals, health records and sport plan from the server
 * into local storage. syncData runs four steps in sequence: profile, goals, the health-data pass,
 * then the plan. The health-data pass keeps one flag record per month for the current and previous
 * month. Each data source is fetched only while its flag is unset, and the flag becomes that
 * source's result, so a failed fetch is retried on the next pass. A busy flag, a mutex and a list
 * of waiting callbacks make concurrent callers share one pass and its result.
 */
package com.transsion.module.health.utils

import android.app.Application
import android.text.TextUtils
import app.health.dao.EntityInserter
import et.AppContextHolder
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.api.PalmIDUtil
import com.transsion.common.api.UserRepository
import com.transsion.common.db.HealthDataBase
import com.transsion.common.db.entity.DataEntity
import com.transsion.common.db.entity.SleepBean
import com.transsion.common.db.entity.StepEntity
import com.transsion.common.db.entity.ThreeCircleGoalEntity
import com.transsion.common.db.entity.WatchBloodOxygenEntity
import com.transsion.common.db.entity.WatchHeartRateListEntity
import com.transsion.common.db.entity.WatchHrvEntity
import com.transsion.common.db.entity.WatchPressureEntity
import com.transsion.common.db.entity.WatchSleepListEntity
import com.transsion.common.db.entity.WatchStepListEntity
import com.transsion.common.db.entity.WeightEntity
import com.transsion.common.flutter.FlutterDataUtil
import com.transsion.common.global.Contants
import com.transsion.common.step.StepUtil
import com.transsion.common.utils.HealthCalculator
import com.transsion.common.utils.LogUtil
import com.transsion.module.health.global.WholePlanManager
import com.transsion.spi.common.SyncServerDataSpi
import com.transsion.spi.sport.ISportTodayDistSpi
import com.transsion.watchute.WatchCameraCallback
import kotlinx.coroutines.sync.Mutex
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import java.util.ServiceLoader
import kotlinx.coroutines.sync.withLock
import plan.WholePlanStore.WholePlanStoreHelper.currentPlan

/**
 * Service implementation whose per-call state lives in the companion, so every instance shares the
 * same busy flag and waiting callbacks.
 */
class ISyncServerData :SyncServerDataSpi {
    /**
     * The steps run one after another because each is suspending; the health pass gets no callback
     * here, so this call does not wait on the result of a pass that is already running.
     */
    override suspend fun syncData(application: Application) {
        syncUserInfo(application)
        syncGoalData()
        syncHealthData(null)
        syncSportPlan()
    }

    companion object {
        /**
         * True while a health-data pass runs; later callers queue their callback instead of
         * starting a second pass.
         */
        private var isBusy = false
        // Callbacks of callers that asked for a sync while one was already running
        private val pendingCallbacks = ArrayList<(suspend (Boolean) -> Unit)>()
        /**
         * Guards only pendingCallbacks; the busy flag itself is read and written outside the lock.
         */
        private val mutex = Mutex()

        /**
         * Any exception while parsing or inserting ends the method with only a log line, and
         * because the insert comes after the loop, a single bad goal discards the whole batch.
         */
        private suspend fun syncGoalData() {
            LogUtil.logDebug("ISyncServerData#syncGoalData")
            try {
                // The remote goals are requested with today's date as formatted by the shared date
                // format.
                val goals = UserRepository.getRemoteStepGoal(Contants.getDateFormat().format(Date()))
                val goalEntities = arrayListOf<ThreeCircleGoalEntity>()
                goals?.forEach { goal ->
                    val stepGoal = if (goal.stepNumberOfCompliance.isNullOrEmpty()) 4000 else {
                        goal.stepNumberOfCompliance!!.toInt()
                    }
                    // Parsed through Float so decimal strings are accepted, e.g. "250.7" becomes
                    // 250.
                    val caloriesGoal = if (goal.targetCalories.isNullOrEmpty()) 300 else {
                        goal.targetCalories!!.toFloat().toInt()
                    }
                    val durationGoal = if (goal.targetSportDuration.isNullOrEmpty()) 30 else {
                        goal.targetSportDuration!!.toFloat().toInt()
                    }
                    LogUtil.logDebug("ISyncServerData#syncGoalData#forEach, nowDay: ${goal.nowDay}, " +
                            "stepGoal: $stepGoal, caloriesGoal: $caloriesGoal, durationGoal: $durationGoal")
                    // Goals without a day are skipped, since the day's start in millis is the
                    // entity key.
                    if (!TextUtils.isEmpty(goal.nowDay)) {
                        SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(goal.nowDay)?.let {
                            goalEntities.add(
                                ThreeCircleGoalEntity(
                                it.time,
                                if (stepGoal > 0) stepGoal else 4000,
                                if (caloriesGoal > 0) caloriesGoal else 300,
                                if (durationGoal > 0) durationGoal else 30
                            ))
                        }
                    }
                }
                // All goals are written in one batch call.
                HealthDataBase.getInstance().threeCircleGoalDao().insert(goalEntities)
            } catch (e: Exception) {
                LogUtil.logError("ISyncServerData#syncGoalData#forEach, e: ${e.message}")
            }
        }

        /**
         * Copies the server profile into DataStore keys and the weight table; nothing happens if
         * the repository returns no user.
         */
        private suspend fun syncUserInfo(app: Application) {
            val userInfoBean = UserRepository.getUser()
            userInfoBean?.apply {
                DataStoreUtil.input(
                    app,
                    "key_gender",
                    (sex?.toInt()) ?: 0
                )
                DataStoreUtil.input(
                    app, "key_height",
                    (stature?.toInt()) ?: 170
                )
                // The fallback birthday is today moved back 18 years, formatted like the server's
                // dates.
                val calendar = Calendar.getInstance()
                calendar.add(Calendar.YEAR, -18)
                val date = Contants.getDateFormat().format(calendar.time)
                val day = if (TextUtils.isEmpty(birthday)) date else birthday
                DataStoreUtil.input(
                    app, "key_birthday", day
                )
                // A weight row is written only if the profile has a weight; its time is lastupdate
                // in millis, or 0 when lastupdate is missing or fails to parse.
                if (weight != null) {
                    var millis = 0L
                    if (lastupdate != null) {
                        try {
                            millis =
                                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(lastupdate!!).time
                        } catch (_: Throwable) {
                        }
                    }
                    HealthDataBase.getInstance().weightDao().insert(
                        WeightEntity(
                            millis,
                            if (TextUtils.isEmpty(weight)) 60f else weight!!.toFloat()
                        )
                    )
                }
                // The weight goal is stored only when the server sends one, so an existing local
                // goal is otherwise left as it is.
                target_weight?.let {
                    DataStoreUtil.input(
                        app, "key_weight_goal",
                        it.toFloat()
                    )
                }
            }
        }

        /**
         * The date argument is only logged; the request always passes 7. A null response returns
         * false so the month flag stays unset for a retry.
         */
        private suspend fun syncBloodOxygen(date: Date): Boolean {
            LogUtil.logDebug("syncBloodOxygen, date: $date")
            val bloodOxygenList = UserRepository.getBloodOxygenList(7) ?: return false
            val bloodOxygenDao = HealthDataBase.getInstance().watchBloodOxygenDao()
            bloodOxygenList.forEach { b ->
                var millis = 0L
                if (b.bloodTime != null) {
                    try {
                        millis = SimpleDateFormat(
                            "yyyy-MM-dd HH:mm:ss", Locale.US
                        ).parse(b.bloodTime!!)?.time ?: 0L
                    } catch (_: Throwable) {
                    }
                }
                // Truncates to whole seconds, e.g. 12345 ms becomes 12000, so the same reading
                // maps to the same upsert key.
                millis -= millis % 1000
                // Unparsable or missing values are stored as 0, and a missing device id as an
                // empty string.
                val bloodOxy = b.bloodValue?.toIntOrNull() ?: 0
                val did = b.did ?: ""
                bloodOxygenDao.upsert(WatchBloodOxygenEntity(millis, bloodOxy, "", did = did))
            }
            return true
        }

        /**
         * Uses the first ServiceLoader implementation found; with none present it returns false,
         * leaving the flag unset.
         */
        private suspend fun syncExtraSport(dateStamp: Long): Boolean {
            val iSportTodayDistSpi = ServiceLoader.load(
                ISportTodayDistSpi::class.java, this.javaClass.classLoader
            ).firstOrNull() ?: return false
            return iSportTodayDistSpi.downloadOneMonthSport(
                dateStamp, ISportTodayDistSpi.SportSource.EXTRA
            )
        }

        /**
         * When idle, runs one pass, then calls its own callback and every queued one with the same
         * result. When busy, it queues a non-null callback and returns at once; a null callback is
         * dropped.
         */
        suspend fun syncHealthData(callback: (suspend (Boolean) -> Unit)?) {
            LogUtil.logDebug("syncHealthData:mIsBusy:$isBusy")
            if (!isBusy) {
                isBusy = true
                val changed = try {
                    syncHealthDataFact()
                } finally {
                    isBusy = false
                }
                callback?.invoke(changed)
                // Queued callbacks run while the lock is held and the list is cleared afterwards,
                // so each waiter is called once.
                mutex.withLock {
                    pendingCallbacks.forEach {
                        it.invoke(changed)
                    }
                    pendingCallbacks.clear()
                }
            } else {
                if (callback != null) {
                    mutex.withLock {
                        pendingCallbacks.add(callback)
                    }
                }
            }
        }

        /**
         * Returns false without touching storage when no user is logged in.
         */
        private suspend fun syncHealthDataFact(): Boolean {
            if (!PalmIDUtil.isLoggedIn()) {
                return false
            }

            var changed = false
            val calendar = Calendar.getInstance()
            // Uses the non-short-circuit or, so the previous month is synced even when the current
            // month already reports a change.
            changed = syncMonthData(calendar.time) or changed
            // Calendar clamps the day, so on 31 March this lands on the last day of February and
            // still selects February.
            calendar.add(Calendar.MONTH, -1)
            changed = syncMonthData(calendar.time) or changed
            return changed
        }

        /**
         * The month record is keyed by the month string; with no stored record, a default one for
         * that month is used. Each flag is refreshed only while it is unset.
         */
        private suspend fun syncMonthData(date: Date): Boolean {
            val mDateStr = Contants.getDateFormat().format(date)
            val inputFormat = DataEntity.mMonthFormat
            val mMonthStr = inputFormat.format(date)
            val dataEntityDao = HealthDataBase.getInstance().dataEntityDao()
            val hasData = dataEntityDao.getData(mMonthStr)
            LogUtil.logDebug("HealthViewModel $mDateStr #hasData:$hasData,")

            // The same record is mutated below and then handed to insertIfAbsent with its DAO.
            val data = hasData ?: DataEntity.getDefault(mMonthStr)
            var hasChanged = false
            LogUtil.logDebug("syncHealthData:hasPhoneStep:" + data.hasPhoneStep)
            if (!data.hasPhoneStep) {
                LogUtil.logDebug("syncHealthData:mDateStr:$mDateStr")
                // The step sync is asked with the full date string, not the month key.
                data.hasPhoneStep = syncStep(mDateStr)
                hasChanged = true
            }
            if (!data.hasWeight) {
                data.hasWeight = syncWeight(mDateStr)
                hasChanged = true
            }
            if (!DataEntity.run { data.hasPhoneSport() }) {
                // Stores the total step count returned by syncSport rather than a Boolean.
                data.hasPhoneSportFlag = syncSport(date)
                hasChanged = true
            }
            if (!data.hasWatchBloodOxygen) {
                data.hasWatchBloodOxygen = syncBloodOxygen(date)
                hasChanged = true
            }
            if (!data.hasWatchStep) {
                data.hasWatchStep = syncWatchStep(mDateStr)
                hasChanged = true
            }
            if (!data.hasWatchHeartRate) {
                data.hasWatchHeartRate = syncWatchHeartRate(mDateStr)
                hasChanged = true
            }
            if (!data.hasWatchSleep) {
                data.hasWatchSleep = syncWatchSleep(mDateStr)
                hasChanged = true
            }
            if (!data.hasWatchSport) {
                data.hasWatchSport = syncWatchSport(date.time)
                hasChanged = true
            }
            if (!data.hasExtraSport) {
                data.hasExtraSport = syncExtraSport(date.time)
                hasChanged = true
            }
            if (!data.hasPhoneHeartRate) {
                data.hasPhoneHeartRate = syncPhoneHeartRateData(mDateStr)
                hasChanged = true
            }
            if (!data.hasPhoneBloodOxygen) {
                data.hasPhoneBloodOxygen = syncPhoneBloodOxygenData(mDateStr)
                hasChanged = true
            }

            // These two flags are updated and saved, but they do not count toward the returned
            // change result.
            if (!data.hasWatchHRV) {
                data.hasWatchHRV = syncWatchHRV(mDateStr)
            }
            if (!data.hasWatchPressure) {
                data.hasWatchPressure = syncWatchPressure(mDateStr)
            }

            EntityInserter.InserterUtil.insertIfAbsent(dataEntityDao, data)
            return hasChanged
        }

        /**
         * Without a health sensor it returns false, so the flag stays unset and the check repeats
         * on every pass.
         */
        private suspend fun syncPhoneBloodOxygenData(mDateStr: String): Boolean {
            if (!FlutterDataUtil.hasHealthSensor(AppContextHolder.sApplication)) {
                LogUtil.logWarn("ISyncServerData#syncPhoneBloodOxygenData, phone measure heart rate and blood oxygen is not support this function")
                return false
            }
            // Asks for page 1 with a page size of 100.
            val phoneBloodOxygenEntities = UserRepository.getPhoneBloodOxygenData(mDateStr, 1, 100)
            LogUtil.logWarn("ISyncServerData#syncPhoneBloodOxygenData, dateStr: $mDateStr, phoneBloodOxygenEntities: $phoneBloodOxygenEntities")
            phoneBloodOxygenEntities?.let {
                if (it.isNotEmpty()) {
                    for (i in it.indices) {
                        // Each fetched record is marked complete before the batch insert.
                        it[i].complete = true
                    }
                    LogUtil.logDebug("ISyncServerData#syncPhoneBloodOxygenData, insert phoneBloodOxygenEntities: $phoneBloodOxygenEntities")
                    HealthDataBase.getInstance().phoneBloodOxygenDao().insert(it)
                }
                // The date entry is recorded whenever the server answers, including with an empty
                // list; the method returns true even when the response is null.
                HealthDataBase.getInstance().dataEntityDao().putEntry(mDateStr)
            }
            return true
        }

        /**
         * Same flow as the blood-oxygen sync: sensor check, page 1 of 100, records marked complete
         * and inserted as a batch.
         */
        private suspend fun syncPhoneHeartRateData(mDateStr: String): Boolean {
            if (!FlutterDataUtil.hasHealthSensor(AppContextHolder.sApplication)) {
                LogUtil.logWarn("ISyncServerData#syncPhoneHeartRateData, phone measure heart rate and blood oxygen is not support this function")
                return false
            }
            val phoneHeartRateEntities = UserRepository.getPhoneHeartRateData(mDateStr, 1, 100)
            LogUtil.logWarn("ISyncServerData#syncPhoneHeartRateData,dateStr: $mDateStr, phoneHeartRateEntities: $phoneHeartRateEntities")
            phoneHeartRateEntities?.let {
                if (it.isNotEmpty()) {
                    for (i in it.indices) {
                        it[i].complete = true
                    }
                    LogUtil.logDebug("ISyncServerData#syncPhoneHeartRateData, insert phoneHeartRateEntities: $phoneHeartRateEntities")
                    HealthDataBase.getInstance().phoneHeartRateDao().insert(it)
                }
                // Here the date entry is removed rather than added, whenever the server answers.
                HealthDataBase.getInstance().dataEntityDao().removeEntry(mDateStr)
            }
            return true
        }

        /**
         * Returns the month's total step count, or 0 when the request yields nothing.
         */
        private suspend fun syncSport(date: Date): Int {
            val monthData = UserRepository.getTotalMonthData(date.time)
            val monthRecords = monthData?.second
            val totalSteps = monthData?.first ?: 0
            LogUtil.logInfo("syncSport $date ,${monthRecords?.size}," + totalSteps)
            if (monthRecords?.isNotEmpty() == true) {
                val motionRecordDao = HealthDataBase.getInstance().motionRecordDao()
                monthRecords.forEach {
                    // A record is inserted only if no stored record has the same start time, so
                    // repeated syncs do not duplicate entries.
                    val byTime = motionRecordDao.getByTime(it.mStartTime)
                    if (byTime == null) {
                        motionRecordDao.insert(it)
                    }
                }
            }
            return totalSteps
        }

        /**
         * A null response returns false for a retry; an empty list returns true, marking the month
         * done.
         */
        private suspend fun syncWatchStep(mDateStr: String): Boolean {
            val watchStepList = UserRepository.getWatchStep(mDateStr) ?: return false
            watchStepList.forEach {
                LogUtil.logDebug("data#watchStepItemList#item:$it")
            }
            if (watchStepList.isEmpty()) {
                return true
            }
            val watchSteps = arrayListOf<WatchStepListEntity>()
            val today = WatchCameraCallback.formatNow(Contants.getDateFormat())
            watchStepList.forEach {
                // Only complete past days with one value per hour are stored
                if (it.recordDate!= today && it.recordInfo.size == 24) {
                    watchSteps.add(
                        WatchStepListEntity(
                            Contants.getDateFormat().parse(it.recordDate)?.time ?: 0,
                            "",
                            stepList = it.recordInfo,
                            complete = true,
                            deviceName = it.deviceName,
                            did = it.did ?: ""
                        )
                    )
                }
            }
            // Inserted one entity at a time, then the cached earlier-day steps are reloaded so
            // they include the new rows.
            watchSteps.forEach(HealthDataBase.getInstance().watchStepListDao()::insert)
            StepUtil.reloadBeforeStep()
            return true
        }

        /**
         * Items with no heart-rate list are skipped; the rest are inserted in one batch.
         */
        private suspend fun syncWatchHeartRate(mDateStr: String): Boolean {
            val watchHeartRateItemList = UserRepository.getHeartRate(mDateStr) ?: return false
            LogUtil.logDebug("data#watchHeartRateItemList:$watchHeartRateItemList")
            if (watchHeartRateItemList.isEmpty()) {
                return true
            }
            val watchHeartRateEntities = arrayListOf<WatchHeartRateListEntity>()
            val today = WatchCameraCallback.formatNow(Contants.getDateFormat())
            watchHeartRateItemList.forEach {
                if (it.heartRateList != null) {
                    watchHeartRateEntities.add(
                        WatchHeartRateListEntity(
                            Contants.getDateFormat().parse(it.heartRateDate)?.time ?: 0,
                            it.heartRateList!!,
                            mac = "",
                            complete = it.heartRateDate != today,
                            interval = it.interval,
                            did = it.did ?: ""
                        )
                    )
                }
            }
            HealthDataBase.getInstance().watchHeartRateListDao().insert(watchHeartRateEntities)
            return true
        }

        /**
         * Today's record is skipped, and each stored record is keyed by hour 0 of its day.
         */
        private suspend fun syncWatchHRV(mDateStr: String): Boolean {
            val watchHrvItemList = UserRepository.getWatchHrvData(mDateStr, 1, 100) ?: return false
            if (watchHrvItemList.isEmpty()) {
                return true
            }
            val hrvEntities = arrayListOf<WatchHrvEntity>()
            val today = WatchCameraCallback.formatNow(Contants.getDateFormat())
            watchHrvItemList.forEach {
                val time = HealthCalculator.getMillisAtHour(0, it.recordDate)
                if (it.recordDate != today) {
                    hrvEntities.add(
                        WatchHrvEntity(
                            date = time,
                            hrvList = (it.recordList ?: listOf()).toMutableList(),
                            complete = true,
                            intervalTime = it.interval,
                            did = it.did ?: ""
                        )
                    )
                }
            }
            HealthDataBase.getInstance().watchHrvDao().insert(hrvEntities)
            return true
        }

        /**
         * Mirrors the HRV sync for stress values: today's record is skipped, and a null list is
         * stored as empty.
         */
        private suspend fun syncWatchPressure(mDateStr: String): Boolean {
            val watchPressList = UserRepository.getWatchPressData(mDateStr, 1, 100) ?: return false
            if (watchPressList.isEmpty()) {
                return true
            }
            val pressureEntities = arrayListOf<WatchPressureEntity>()
            val today = WatchCameraCallback.formatNow(Contants.getDateFormat())
            watchPressList.forEach {
                val time = HealthCalculator.getMillisAtHour(0, it.recordDate)
                if (it.recordDate != today) {
                    pressureEntities.add(
                        WatchPressureEntity(
                            date = time,
                            pressureList = (it.recordList ?: listOf()).toMutableList(),
                            complete = true,
                            intervalTime = it.interval,
                            did = it.did ?: ""
                        )
                    )
                }
            }
            HealthDataBase.getInstance().watchPressureDao().insert(pressureEntities)
            return true
        }

        private suspend fun syncWatchSleep(mDateStr: String): Boolean {
            // Asks for page 1 with a page size of 30.
            val watchSleepItemList = UserRepository.getSleep(mDateStr, 1, 30) ?: return false
            LogUtil.logDebug("data#watchSleepItemList:$watchSleepItemList")
            if (watchSleepItemList.isEmpty()) {
                return true
            }
            val today = WatchCameraCallback.formatNow(Contants.getDateFormat())
            // Walks the items in order, collecting sleep segments until the date changes. For
            // example, dates A, A, B store one entity for A with two segments when B appears, then
            // B's entity after the loop.
            var lastDay = watchSleepItemList.first().sleepDate
            val sleepBeanList = ArrayList<SleepBean>()
            // Device ids, keyed by sleep date, are noted each time a new date begins.
            val did = LinkedHashMap<String?, String>()
            var timestamp = 0L
            val dao = HealthDataBase.getInstance().watchSleepListDao()
            // Items arrive grouped by day; each finished day is stored as one entity
            watchSleepItemList.forEach {
                if (it.sleepDate == lastDay) {
                    sleepBeanList.add(SleepBean(it.startTime, it.endTime, it.totalTime, it.type))
                } else {
                    timestamp = Contants.getDateFormat().parse(lastDay)?.time ?: 0L
                    val entity = WatchSleepListEntity(
                        time = timestamp,
                        sleepList = sleepBeanList,
                        mac = "",
                        complete = lastDay != today
                    )
                    // The finished day is written before the shared list is cleared and reused for
                    // the next date.
                    dao.insert(entity)
                    lastDay = it.sleepDate
                    did[it.sleepDate] = it.did ?: ""
                    sleepBeanList.clear()
                    sleepBeanList.add(SleepBean(it.startTime, it.endTime, it.totalTime, it.type))
                }
            }
            // The last group is never followed by a date change, so it is written here; it takes
            // its device id from the map.
            timestamp = Contants.getDateFormat().parse(lastDay)?.time ?: 0L
            val entity = WatchSleepListEntity(
                time = timestamp,
                sleepList = sleepBeanList,
                mac = "",
                complete = lastDay != today,
                did = did[lastDay] ?: ""
            )
            dao.insert(entity)
            return true
        }

        /**
         * Same lookup as syncExtraSport, but it downloads the month's watch-sourced sport.
         */
        private suspend fun syncWatchSport(dateStamp: Long): Boolean {
            val iSportTodayDistSpi = ServiceLoader.load(
                ISportTodayDistSpi::class.java, this.javaClass.classLoader
            ).firstOrNull() ?: return false
            return iSportTodayDistSpi.downloadOneMonthSport(
                dateStamp, ISportTodayDistSpi.SportSource.WATCH
            )
        }

        /**
         * Null returns false for a retry, and empty returns true. Each weight is timed by the
         * date-time format, falling back to 0 when parsing fails.
         */
        private suspend fun syncWeight(mDateStr: String): Boolean {
            val weightItemList = UserRepository.getWeight(mDateStr)
            LogUtil.logDebug("HealthViewModel#weightItemList:$weightItemList")
            if (weightItemList == null) {
                return false
            }
            if (weightItemList.isEmpty()) {
                return true
            }
            val weights = arrayListOf<WeightEntity>()
            for (item in weightItemList) {
                var timeStamp = 0L
                try {
                    val dataTimeFormat = Contants.getDateTimeFormat()
                    timeStamp = dataTimeFormat.parse(item.weightDate)?.time ?: 0L
                } catch (e: ParseException) {
                }
                // A weight string that is not a number throws here, ending the whole sync pass.
                val weight = WeightEntity(timeStamp, item.weight.toFloat())
                weights.add(weight)
            }
            LogUtil.logDebug("HealthViewModel#save weight:$weights")
            // Weights are saved through FlutterDataUtil rather than through the weight DAO used by
            // syncUserInfo.
            FlutterDataUtil.saveWeightList(weights)
            return true
        }

        /**
         * Records for today are skipped; past days are inserted in one batch, then the earlier-day
         * step cache is reloaded.
         */
        private suspend fun syncStep(mDateStr: String): Boolean {
            val stepList = UserRepository.getStep(mDateStr)
            LogUtil.logDebug("data#stepItemList:$stepList")
            if (stepList == null) {
                return false
            }
            if (stepList.isEmpty()) {
                return true
            }
            val steps = arrayListOf<StepEntity>()
            val today = WatchCameraCallback.formatNow(Contants.getDateFormat())
            stepList.forEach {
                if (it.recordDay != today) {
                    steps.add(
                        StepEntity(
                            it.recordDay, it.recordTime,
                            it.step.toInt()
                        )
                    )
                }
            }
            HealthDataBase.getInstance().stepDao().insert(steps)
            StepUtil.reloadBeforeStep()
            return true
        }

    }

    /**
     * If a local plan exists it is uploaded. Otherwise the current plan is fetched from the server
     * using the current time.
     */
    private suspend fun syncSportPlan() {
        val plan = WholePlanManager.currentPlan()
        if (plan == null) {
            LogUtil.logDebug("ISyncServerData#syncSportPlan, native plan is empty and get plan from remote")
            WholePlanManager.getRemotePlan(System.currentTimeMillis())
        } else {
            LogUtil.logDebug("ISyncServerData#syncSportPlan, native plan is existed and upload plan from native")
            WholePlanManager.uploadPlan(plan)
        }
    }
}
