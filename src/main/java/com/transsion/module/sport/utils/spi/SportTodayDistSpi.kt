/*
 * Implements ISportTodayDistSpi on top of the local health databases, the sport repositories and
 * DataStore settings. Day summaries first check, for a signed-in user, whether the day's month has
 * already been fetched for each source (mobile, watch, extra) and download the missing ones. They
 * then merge records through SportRunningRecordRepo. Step totals walk the mobile and watch rows
 * together so that overlapping sessions count once. Manually entered sports are inserted locally
 * with calories estimated per minute and then uploaded in the background, and recentRecord returns
 * the newest record across the three sources.
 */
package com.transsion.module.sport.utils.spi

import android.content.Context
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.api.PalmIDUtil
import com.transsion.common.db.HealthDataBase
import com.transsion.common.db.entity.DataEntity
import com.transsion.common.db.entity.DataEntity.Companion.hasPhoneSport
import com.transsion.common.db.entity.ExtraSportEntity
import com.transsion.common.utils.AthenaActiveUtil
import com.transsion.common.utils.CloudUploadRequest
import com.transsion.common.utils.DateUtil
import com.transsion.common.utils.LogUtil
import com.transsion.module.sport.global.OutputSportState
import com.transsion.module.sport.global.SportCleanDataUtil
import com.transsion.module.sport.global.SportUtil2
import com.transsion.module.sport.repository.SportMotionRecordListRepo
import com.transsion.module.sport.repository.SportRunningRecordRepo
import com.transsion.module.sport.utils.SportDataChangeUtil
import com.transsion.module.sport.utils.getGlobalApplication
import com.transsion.module.sport.utils.metersToKm
import com.transsion.spi.sport.ISportTodayDistSpi
import com.transsion.spi.sport.ISportTodayDistSpi.SportCommonEntity
import com.transsion.spi.sport.ISportTodayDistSpi.SportSource
import app.health.dao.StepRecord
import database.HealthDatabaseProvider
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class SportTodayDistSpi: ISportTodayDistSpi {


    /**
     * Turns change tracking on before returning the shared flow, so a collector receives emissions
     * from the first call onward.
     */
    override fun getTodaySportDataChangeFlow(): Flow<Int> {
        SportDataChangeUtil.enable()
        return SportDataChangeUtil.sportDataChangeFlow
    }

    override fun onUploadWatchSport(startTime: Long, type: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            // Types 0 to 2 use their own keys; any other type appends its number, so type 3 reads
            // "key_total_kcal_time3".
            val key = when(type){
                0 -> "key_total_walk_distance_time";
                1 -> "key_total_run_distance_time";
                2 -> "key_total_cycling_distance_time";
                else -> "key_total_kcal_time" + type;
            }
            val tStr = DataStoreUtil.output(getGlobalApplication(), key, "")
            // A missing or non-numeric stored value becomes 0, and no startTime is below 0 here,
            // so nothing is cleared.
            val t = tStr.toLongOrNull() ?: 0L
            // A watch session that starts before the stored time means the cached total for this
            // type is out of date, so it is dropped.
            if(startTime < t){
                LogUtil.logInfo("clear remote dist cache")
                SportCleanDataUtil.cleanTotalDistCache(type)
            }
        }

    }


    override suspend fun isVibrateOpen(context: Context): Boolean {
        return com.transsion.baselib.utils.DataStoreUtil.output(context, "key_vibration_notify",true)
    }

    override suspend fun isVoiceOpen(context: Context): Boolean {
        return DataStoreUtil.output(context, "key_voice_notify",true)
    }

    override fun isInMotion(): Boolean {
        return OutputSportState.isActive
    }

    override fun getAthenaMotionTypeTag(sportType: Int): String {
        return SportUtil2.getSportName(sportType)
    }

    override suspend fun getDaySportTimeAndCaloriesAndSteps(dayStart: Long): ISportTodayDistSpi.SportResultBean {
        val startTime = DateUtil.getDayStart(dayStart)
        if (PalmIDUtil.isLoggedIn()) {
            // The scope is built from the caller's context, so this download is a child of the
            // caller's job and is cancelled with it, even when the function returns without
            // joining.
            val job = CoroutineScope(currentCoroutineContext()).launch(Dispatchers.IO) {
                val monthToQuery =
                    SimpleDateFormat("yyyy-MM", Locale.US).format(startTime)
                val monthEntity: DataEntity? =
                    HealthDatabaseProvider.dataEntityDao().getData(monthToQuery)
                // Each source is downloaded only when the month row is missing or its flag for
                // that source is false, so a fully fetched month makes no network calls.
                if (monthEntity == null || !monthEntity.hasPhoneSport()) {
                    SportMotionRecordListRepo.downloadOneMonthMobileData(startTime)
                }
                if (monthEntity == null || !monthEntity.hasWatchSport) {
                    SportMotionRecordListRepo.downloadOneMonthWatchData(startTime)
                }
                if (monthEntity == null || !monthEntity.hasExtraSport) {
                    SportMotionRecordListRepo.downloadOneMonthExtraSport(startTime)
                }
            }
            // Past days wait for the download; today is shown right away
            if (startTime != DateUtil.getDayStart(System.currentTimeMillis())) {
                job.join()
            }
        }
        // Type 0 and type 1 give two merged record lists for the same day, and each list goes
        // through getThreeCircleData on its own.
        val watchList = SportRunningRecordRepo.getMergedSportRecords(0, startTime)
        val triple = SportRunningRecordRepo.getThreeCircleData(startTime, watchList)
        val allList = SportRunningRecordRepo.getMergedSportRecords(1, startTime)
        val triple1 = SportRunningRecordRepo.getThreeCircleData(startTime, allList)
        // Only the third value comes from the type-0 list; the other two come from the type-1
        // list.
        return ISportTodayDistSpi.SportResultBean(triple.third,  triple1.first, triple1.second)
    }

    override suspend fun getDaySportCalories(dayStart: Long): Int {
        // Sums calories over the type-1 merged records; a day with no records gives 0.
        val allList = SportRunningRecordRepo.getMergedSportRecords(1, dayStart)
        return allList.sumOf { it.calories }
    }

    override suspend fun getDaySportTime(dayStart: Long): Int {
        // Sums durations over the type-0 merged records; a day with no records gives 0.
        val allList = SportRunningRecordRepo.getMergedSportRecords(0, dayStart)
        return allList.sumOf { it.duration }
    }

    override fun getTodayStepDistCal(dayStart: Long, dayEnd: Long): Triple<Int,Float,Int>? {
        // A reversed range returns null without touching the database.
        if(dayStart > dayEnd) return null
        @Suppress("UNCHECKED_CAST")
        val stepList = HealthDatabaseProvider.watchSportDao().getBetween(dayStart, dayEnd) as ArrayList<StepRecord>?
        val metricList = HealthDatabaseProvider.motionRecordDao().getByTimeRange(dayStart, dayEnd)
        LogUtil.logInfo("getTodayStepDistCal mobile,watch ,${metricList?.size},${stepList?.size},${dayStart},${dayEnd}")
        var steps = 0
        // calories sums the distance in meters (returned in km) and distance the calories: the
        // mobile rows' mTotalDistance (sleepCount) and mCalories (bloodOxygenCount), the watch rows'
        // distance and calories.
        var calories = 0
        var distance = 0
        var screenIndex = 0
        var blockIndex = 0
        // Each pass of the loop uses up one record, so running counts down from the combined size
        // and ends when both lists are used up.
        val total = (stepList?.size ?: 0) + (metricList?.size ?: 0)
        var running = total
        // Walk both lists in start-time order; overlapping records are counted only once
        while (running > 0) {
            // An exhausted or null list yields null here, which sends the loop to the
            // single-source branch.
            val m = if (metricList != null && screenIndex >= 0 && screenIndex <= metricList.lastIndex) metricList[screenIndex] else null
            val s = if (stepList != null && blockIndex >= 0 && blockIndex <= stepList.lastIndex) stepList[blockIndex] else null
            if (m != null && s != null) {
                val mStart = m.timestamp
                // When the duration field is smaller than the start, the end is the start plus
                // stepCount × 1000; otherwise duration is taken as the end itself.
                val mEnd = if (m.duration < mStart) mStart + m.stepCount * 1000L else m.duration
                val sStart = s.startTime
                val sEnd = s.endTime
                // Overlap length: for m 1000–1500 and s 1200–2000 it is 1500 − 1200 = 300.
                val delay = minOf(mEnd, sEnd) - maxOf(sStart, mStart)
                LogUtil.logInfo("home merge delta $delay")
                // An overlap of at least 600 merges the pair. Any positive overlap also merges
                // when either record spans less than 600, as in the example above, where m spans
                // 500.
                if (delay >= 600L ||
                    ((delay > 0) && ((mEnd - mStart) < 600L || (sEnd - sStart) < 600L))) {
                    LogUtil.logInfo("merge ${maxOf(m.sleepCount, s.calories)}")
                    // Only one record of a merged pair is discarded, and neither one's values are
                    // added yet. The one with the larger value summed into distance stays and is
                    // compared against the next record.
                    if(m.bloodOxygenCount > s.calories){
                        blockIndex += 1
                    } else{
                        screenIndex += 1
                    }
                    running -= 1
                } else {
                    // With no overlap, the record that starts earlier is counted first, and a tie
                    // goes to the watch record.
                    if (mStart > sStart) {
                        steps += m.heartRateCount
                        calories += m.sleepCount
                        distance += m.bloodOxygenCount
                        screenIndex += 1
                    } else {
                        steps += s.steps
                        calories += s.distance
                        distance += s.calories
                        blockIndex += 1
                    }
                    running -= 1
                }
            } else {
                // The loop only continues while a record remains, so at most one of s and m is
                // non-null here.
                if (s != null) {
                    steps += s.steps
                    distance += s.calories
                    calories += s.distance
                    blockIndex += 1
                }
                if (m != null) {
                    steps += m.heartRateCount
                    calories += m.sleepCount
                    distance += m.bloodOxygenCount
                    screenIndex += 1
                }
                running -= 1
            }
        }
        LogUtil.logInfo("getTodayStepDistCal $steps,$calories,$distance")
        // Returned as (steps, metersToKm of the calories sum, distance sum), matching the field
        // swap described above.
        return Triple(steps, metersToKm(calories),distance)
    }

    override suspend fun hasRepeatRecord(startTime: Long, duration: Long): Boolean {
        val list =  HealthDataBase.getInstance().extraSportDao().getInRange(startTime, duration)
        // A null result from the DAO counts as no repeat.
        return list?.isNotEmpty() == true
    }

    override suspend fun saveExtraRecord(
        startTime: Long, minutes: Int, sportType: Int
    ) {
        val sportEntity = ExtraSportEntity()
        sportEntity.startTime = startTime
        // The duration is stored as minutes × 60.
        sportEntity.duration = minutes * 60
        // Calories per minute by sport type, so type 4 for 30 minutes stores 7 × 30 = 210.
        // Unlisted types store 0.
        val calPerMin = when (sportType) {
            3 -> 10f
            4 -> 7f
            5, 7 -> 9f
            6, 8 -> 8f
            12 -> 3f
            14 -> 6f
            else -> 0f
        }
        sportEntity.calories = (calPerMin * minutes).toInt()
        sportEntity.type = sportType
        // The local insert finishes before the upload starts, so the record is kept even if the
        // upload fails.
        HealthDataBase.getInstance().extraSportDao().insert(sportEntity)
        LogUtil.logInfo("saveExtraRecord $startTime, $minutes,$sportType")
        // The stats event and the cloud upload run in a detached IO scope, so this function
        // returns without waiting for them.
        CoroutineScope(Dispatchers.IO).launch {
            AthenaActiveUtil.sendSportNumberAthena(sportEntity.type, isAutoCheck = false, sportEntity.startTime)
            val request = CloudUploadRequest("health/sports/user/upload/exercise/data")
            request.prepareBody(sportEntity)
            request.upload()
        }
    }

    override suspend fun downloadOneMonthSport(time: Long, type: SportSource) :Boolean{
        val list = when(type){
            ISportTodayDistSpi.SportSource.MOBILE -> {
                SportMotionRecordListRepo.downloadOneMonthMobileData(time)
            }
            ISportTodayDistSpi.SportSource.WATCH -> SportMotionRecordListRepo.downloadOneMonthWatchData(time)
            ISportTodayDistSpi.SportSource.EXTRA -> SportMotionRecordListRepo.downloadOneMonthExtraSport(time)
        }
        // True when the repository returned a non-null list, even an empty one.
        return list != null
    }

    override val recentRecord: SportCommonEntity? get() {
        val extra = HealthDataBase.getInstance().extraSportDao().getLatest()
        val mobile = HealthDataBase.getInstance().motionRecordDao().getSummary()
        val watch = HealthDataBase.getInstance().watchSportDao().latest()
        var r: SportCommonEntity? = if(extra == null) null else extra.extraToCommonEntity()
        // A missing record counts as start time 0. The comparison is strict, so on equal start
        // times the source checked earlier (extra, then mobile) is kept.
        if(mobile != null && (r?.startTime?:0) < mobile.timestamp){
            r = mobile.mobileToCommonEntity()
        }
        if(watch != null && (r?.startTime?:0) < watch.startTime){
            r = watch.watchListToCommonEntity()
        }
        return r
    }


}
