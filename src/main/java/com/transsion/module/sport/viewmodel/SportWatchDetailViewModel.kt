/*
 * Loads one sport record into watchRecord and turns it into display strings, and computes a
 * headline total (distance or calories) for the selected sport type. updateSportType must run
 * first: it sets sportType, which getDetailBgRes, refreshData's flows and the total calculations
 * all read, and posts the fixed labels and icons. getRecord or refreshData then fills watchRecord.
 * The derived maxHeartRate, mDetailLayoutType and mergedCalText react to it. Most per-record texts
 * are posted as side effects of maxHeartRate's transform, so they update only while maxHeartRate
 * has an active observer.
 */
package com.transsion.module.sport.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.R
import com.transsion.common.api.PalmIDUtil
import com.transsion.common.api.UserRepository
import com.transsion.common.db.HealthDataBase
import com.transsion.common.db.entity.MotionRecordEntity
import com.transsion.common.db.entity.WatchSportListEntity
import com.transsion.common.utils.IdUtil
import com.transsion.common.utils.LocaleDateFormat
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.format2
import com.transsion.common.utils.getStringById
import com.transsion.common.utils.getStringByNameInApp
import com.transsion.module.sport.R.mipmap
import com.transsion.module.sport.R.string as sportString
import com.transsion.module.sport.repository.SportRunningRecordRepo
import com.transsion.module.sport.repository.SportWatchRepo
import com.transsion.module.sport.utils.SportResUtil
import com.transsion.module.sport.utils.formatDuration
import com.transsion.module.sport.utils.formatFloat
import com.transsion.module.sport.utils.formatInt
import com.transsion.module.sport.utils.formatPaceText
import com.transsion.module.sport.utils.getHeartRateSummary
import com.transsion.module.sport.utils.getPace
import com.transsion.module.sport.utils.metersToKm
import com.transsion.module.sport.utils.readSafely
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import com.transsion.spi.sport.ISportTodayDistSpi
import database.HealthDatabaseProvider
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.ServiceLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

class SportWatchDetailViewModel(application: Application) : AndroidViewModel(application) {
    val recentSportText = MutableLiveData<String>()
    /**
     * Passed as the format argument to the recent-sport and total texts in updateSportType, so it
     * must be assigned before that call for those texts to include it.
     */
    var sportCount: String? = null
    var selectedIndex = -1
    @JvmField
    val totalText = MutableLiveData<String>()
    /**
     * Stays -1 until updateSportType runs. While it is -1, getDetailBgRes returns the fallback
     * background, and the flow filters and calorie totals use -1 as the type.
     */
    @JvmField var sportType = -1
    @JvmField
    val totalCalText = MutableLiveData<String>()
    @JvmField
    val unitText = MutableLiveData<String>()
    @JvmField
    val sportIcon = MutableLiveData<Int>()
    @JvmField
    val watchRecord = MutableLiveData<WatchSportListEntity?>()
    @JvmField
    val dateText = MutableLiveData<String>()
    val isSpecialDevice = MutableLiveData<Boolean>()
    /**
     * A null record, such as before any load or after a failed lookup, falls back to the WATCH_CAL
     * layout rather than asking SportResUtil.
     */
    val mDetailLayoutType = watchRecord.map {
        if (it == null) {
            SportResUtil.DetailLayoutType.WATCH_CAL
        } else {
            SportResUtil.getLayoutType(it)
        }
    }
    @JvmField
    val validTimeText = MutableLiveData<String>()
    @JvmField
    val heartRateText = MutableLiveData<String>()
    @JvmField val stepsText = MutableLiveData<String>()
    @JvmField val isCalMode = MutableLiveData<Boolean>()
    /**
     * updateSportType sets isCalMode to true only for types 0, 1 and 2. True selects the common
     * calorie label and false selects the app's distance label.
     */
    @JvmField val mCalOrDistText = isCalMode.map {
        if (it) {
            getStringById(R.string.common_cal)
        } else {
            getStringByNameInApp("health_distance")
        }
    }
    @JvmField val distText = MutableLiveData<String>()
    @JvmField
    val calText = MutableLiveData<String>()
    // One observer shared by both sources
    @JvmField val mergedCalText = MediatorLiveData<String>().apply {
        // The same SportWatchSummaryObserver instance gets both this ViewModel and the mediator.
        // It is invoked whenever either isCalMode or watchRecord changes, so the mediator's value
        // is recomputed from whichever changed last.
        val observer = SportWatchSummaryObserver(this@SportWatchDetailViewModel, this)
        addSource(isCalMode, observer)
        addSource(watchRecord, observer)
    }
    val backgroundRes = MutableLiveData<Boolean>()
    @JvmField val paceText = MutableLiveData<String>()

    /**
     * Maps sportType codes to background images. Code 9 and any unlisted code, including the
     * initial -1, fall through to share_bg_one.
     */
    fun getDetailBgRes(): Int {
        return when (sportType) {
            0 -> mipmap.sport_bg_walk_detail
            1 -> mipmap.sport_bg_run_detail
            2 -> mipmap.sport_bg_cycling_detail
            3 -> mipmap.sport_bg_rope_detail
            4 -> mipmap.sport_bg_badminton_detail
            5 -> mipmap.sport_bg_bask_detail
            6 -> mipmap.sport_bg_football_detail
            7 -> mipmap.sport_bg_swim_detail
            8 -> mipmap.sport_bg_montain_detail
            10 -> mipmap.sport_bg_indoor_cycling_detail
            11 -> mipmap.sport_bg_indoor_elliptical_detail
            12 -> mipmap.sport_bg_yoga_detail
            13 -> mipmap.sport_bg_cricket_detail
            14 -> mipmap.sport_bg_dance_detail
            15 -> mipmap.sport_bg_strength_detail
            16 -> mipmap.sport_bg_indoor_run_detail
            else -> mipmap.share_bg_one
        }
    }
    @JvmField
    val maxHeartRate = watchRecord.map {
        if (it == null) {
            heartRateText.postValue(getStringById(sportString.sport_heart_rate_none))
            return@map getStringById(sportString.sport_heart_rate_none)
        }
        val did = it.did
        // The device counts as special only when the did prefix equals "1404FC00". An empty prefix
        // is treated as not special.
        isSpecialDevice.postValue(
            IdUtil.getDidPrefix(did).let { prefix ->
                if (prefix.isEmpty()) {
                    false
                } else {
                    prefix == "1404FC00"
                }
            })
        // The locale-specific date pattern gets two spaces and a 24-hour time appended. Locale.US
        // keeps the digits and time part in ASCII form whatever the device locale is.
        dateText.postValue(
            SimpleDateFormat(
                LocaleDateFormat.getDatePattern(false) + "  HH:mm",
                Locale.US
            ).format(it.startTime)
        )
        calText.postValue("${it.calories.formatInt()}")
        validTimeText.postValue(it.validTime.formatDuration())
        stepsText.postValue(format2("%d", it.steps))
        // Pace is derived from the record's distance and valid time. formatPaceText also receives
        // the sport type so it can choose the pace format for that type.
        val pace = getPace(it.distance.toFloat(), it.validTime)
        paceText.postValue(
            getApplication<Application>().formatPaceText(
                pace,
                it.type,
                false
            )
        )
        // The stored distance is converted from meters to kilometers before float formatting,
        // unlike the raw calories and steps above.
        distText.postValue("${it.distance.metersToKm().formatFloat()}")
        val getHeartRateSummary = it.getHeartRateSummary(getApplication<Application>())
        heartRateText.postValue(getHeartRateSummary.second)
        return@map getHeartRateSummary.first
    }

    /**
     * Fills watchRecord from the given summary. Outside ring sport, a WATCH source is looked up in
     * the database by start time, and an EXTRA source is built directly. Any other source posts
     * nothing. For ring sport, a stored record is used if it exists; otherwise the code waits for
     * the device's sport-end value and looks that up instead.
     */
    fun getRecord(commonEntity: ISportTodayDistSpi.SportCommonEntity, fromRingSport: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            if (!fromRingSport) {
                if (commonEntity.source == ISportTodayDistSpi.SportSource.WATCH) {
                    watchRecord.postValue(
                        HealthDataBase.getInstance().watchSportDao().findByTime(commonEntity.startTime)
                    )
                }
                if (commonEntity.source == ISportTodayDistSpi.SportSource.EXTRA) {
                    // Duration is in seconds, so the end time is start + duration*1000. For
                    // example, start 1_000_000 with duration 60 gives end 1_060_000. Steps and
                    // distance are 0 because the summary carries only calories.
                    watchRecord.postValue(
                        WatchSportListEntity(
                            commonEntity.startTime,
                            commonEntity.startTime + commonEntity.duration * 1000L,
                            commonEntity.duration,
                            commonEntity.type,
                            0,
                            0,
                            commonEntity.calories,
                            null,
                            "",
                            null
                        )
                    )
                }
                return@launch
            }
            val record = HealthDataBase.getInstance().watchSportDao().findByTime(commonEntity.startTime)
            if (record != null) {
                LogUtil.logInfo("getRecord data already complete $record")
                watchRecord.postValue(record)
                return@launch
            }
            // Wait for the device to report the end time of the running sport
            val loadFirst =
                ServiceLoader.load(IDeviceManagerSpi::class.java).first()
                    .getSportEndFlow()
            // firstOrNull suspends until the flow emits once. Its first value is used as the start
            // time for the lookup. If the flow completes empty, nothing is posted.
            val first = loadFirst.firstOrNull()
            if (first != null) {
                LogUtil.logInfo("getRecord $first,${commonEntity.startTime}")
                val watch =
                    HealthDataBase.getInstance().watchSportDao().findByTime(first)
                watchRecord.postValue(watch)
            }
        }
    }

    /**
     * Each call starts another collector, and it lives until the ViewModel is cleared.
     * observeByType captures sportType when it is called, while the motion-record mapping reads
     * sportType on every emission.
     */
    fun refreshData() {
        viewModelScope.launch(Dispatchers.IO) {
            updateTitleData()
        }
        // This launch uses viewModelScope's default main dispatcher, which is why the collector
        // can assign watchRecord.value directly instead of using postValue.
        viewModelScope.launch {
            merge(
                (HealthDataBase.getInstance().motionRecordDao().observeAll() as Flow<MotionRecordEntity?>).map {
                    // Motion records of another sport type become null. The guard below keeps a
                    // null from replacing a record that is already shown.
                    if (it == null || it.type != sportType) {
                        null
                    } else {
                        WatchSportListEntity(
                            it.mStartTime,
                            it.mEndTime,
                            it.mDurationInSecond,
                            it.type,
                            it.mStepCount,
                            it.mTotalDistance,
                            it.mCalories,
                            null,
                            "",
                        )
                    }
                },
                HealthDatabaseProvider.watchSportDao().observeByType(sportType) as Flow<WatchSportListEntity?>
            ).collectLatest {
                LogUtil.logInfo("getWatchRecordFlow $it")
                val oldValue = watchRecord.value
                // A new record is accepted only if nothing is shown yet or it started later. For
                // example, with the current start at 200, a new start of 300 replaces it and 150
                // is ignored. A null becomes 0, so it replaces only an empty value.
                if (oldValue == null || oldValue.startTime < (it?.startTime ?: 0L)) {
                    watchRecord.value = it
                }
                // The title is recalculated on every emission, even an ignored one. Because this
                // is launched in viewModelScope, collectLatest cancelling its block on the next
                // emission does not cancel this update.
                viewModelScope.launch(Dispatchers.IO) {
                    updateTitleData()
                }
            }
        }

    }

    /**
     * Types 0, 1 and 2 are treated as distance sports: they get the total-distance format and km
     * unit, while all others get the total-cost format and kcal. Types 2 and 10 share the cycling
     * icon, and unlisted types get the running icon.
     */
    fun updateSportType(type: Int) {
        sportType = type
        recentSportText.postValue(
            format2(
                getStringById(sportString.sport_recent_sport_format), sportCount
            )
        )
        val isDistType = type == 0
                || type == 1
                || type == 2
        totalText.postValue(
            if (isDistType) {
                format2(
                    getStringById(sportString.sport_total_dist_format), sportCount
                )
            } else {
                format2(
                    getStringById(sportString.common_total_cost_format), sportCount
                )
            }
        )
        isCalMode.postValue(
            sportType == 0 || sportType == 1 || sportType == 2
        )
        unitText.postValue(
            getStringById(if (isDistType) sportString.common_km else sportString.common_kcal)
        )
        sportIcon.postValue(
            when (type) {
                0 -> mipmap.sport_ic_walkman
                1 -> mipmap.sport_ic_runningman
                2, 10 -> mipmap.sport_ic_cycleman
                3 -> mipmap.sport_ic_rope_man
                4 -> mipmap.sport_ic_bad_man
                5 -> mipmap.sport_ic_bask_man
                6 -> mipmap.sport_ic_ball_man
                7 -> mipmap.sport_ic_swim_man
                8 -> mipmap.sport_ic_montain_man
                11 -> mipmap.sport_ic_elliptical_man
                12 -> mipmap.sport_ic_yoga_man
                13 -> mipmap.sport_ic_cricket_man
                14 -> mipmap.sport_ic_dance_man
                15 -> mipmap.sport_ic_strength_man
                16 -> mipmap.sport_ic_indoor_run_man
                else -> mipmap.sport_ic_runningman
            }
        )
        backgroundRes.postValue(SportResUtil.isBasicSportType(sportType))
    }


    /**
     * For distance types, the merged local distance is divided by 1000 and shown with two
     * decimals, so 12340 becomes "12.34". Other types take the calorie path, which may also
     * contact the server.
     */
    private suspend fun updateTitleData() {
        if (sportType == 0 || sportType == 1 || sportType == 2) {
            val totalDist =
                SportRunningRecordRepo.getLocalDistMerged(sportType, 0)
            totalCalText.postValue(
                format2("%.2f", totalDist / 1000.0f)
            )
        } else {
            getTotalCalMerged()
        }
    }

    // Adds the calories recorded locally since the cached time to the cached remote total
    private suspend fun getTotalCalMerged() {
        // When not logged in, the whole local calorie total, counted from time 0, is shown and
        // nothing is cached.
        if (!PalmIDUtil.isLoggedIn()) {
            totalCalText.postValue(format2("%d", SportWatchRepo.getTotalCal(sportType, 0L)))
            return
        }
        // The cache keys end with the sport type, so each type keeps its own cached total and
        // timestamp.
        val calKey = "key_total_kcal".plus(sportType)
        val timeKey = "key_total_kcal_time".plus(sportType)
        val totalCal = DataStoreUtil.readSafely(
            getApplication<Application>(),
            calKey, ""
        )
        val timeStr = DataStoreUtil.readSafely(
            getApplication<Application>(),
            timeKey, ""
        )
        LogUtil.logInfo("getTotalCalMerged $timeStr ,$totalCal")
        if (totalCal.isEmpty()) {
            // With no cache, the full local total is shown first, and the code then continues to
            // fetch the remote total.
            totalCalText.postValue(format2("%d", SportWatchRepo.getTotalCal(sportType, 0L)))
        } else {
            // With a cached total, only local calories after the cached time are added. For
            // example, cached "500" plus 120 local since then shows "620". An unreadable time
            // falls back to now, which adds almost nothing, and an unreadable total counts as 0.
            val lastUpdate = timeStr.toLongOrNull() ?: System.currentTimeMillis()
            val incremental =
                SportWatchRepo.getTotalCal(sportType, lastUpdate)
            LogUtil.logInfo("getTotalCalMerged $incremental,$totalCal")
            totalCalText.postValue(
                format2("%d", incremental + (totalCal.toIntOrNull() ?: 0))
            )
            return
        }
        val watchSportTotalCal = if (PalmIDUtil.isLoggedIn()) {
            UserRepository.getWatchSportTotalCal(sportType)
        } else {
            null
        }
        LogUtil.logInfo("getWatchRemoteTotalCal $watchSportTotalCal")
        val date = watchSportTotalCal?.begin
        val calories = watchSportTotalCal?.calories
        // If any remote field is missing, the local total posted above stays on screen and nothing
        // is cached.
        if (watchSportTotalCal == null || date == null || calories == null) {
            return
        }
        DataStoreUtil.input(getApplication<Application>(), calKey, calories)
        // The remote begin time is parsed as "yyyy-MM-dd HH:mm:ss". If parsing fails, 0 is stored,
        // so every local record counts as incremental on this and later calls.
        val dateMills = date.let {
            runCatching {
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(it)
            }.getOrNull()?.time ?: 0L
        }
        DataStoreUtil.input(getApplication<Application>(), timeKey, dateMills.toString())
        LogUtil.logInfo("getWatchRemoteTotalCal $dateMills")
        val incremental = SportWatchRepo.getTotalCal(sportType, dateMills)
        LogUtil.logInfo("getWatchRemoteTotalCal $incremental,$calories")
        // The shown value is the remote calories plus local calories after the remote begin time.
        // It matches what the cached path computes on later calls.
        totalCalText.postValue(
            format2("%d", incremental + (calories.toIntOrNull() ?: 0))
        )
    }


}
