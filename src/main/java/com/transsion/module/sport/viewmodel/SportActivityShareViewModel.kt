package com.transsion.module.sport.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.transsion.common.db.entity.MotionRecordEntity
import com.transsion.common.db.entity.WatchSportListEntity
import com.transsion.common.utils.IdUtil
import com.transsion.common.utils.LocaleDateFormat
import com.transsion.common.utils.format
import com.transsion.common.utils.getStringById
import com.transsion.common.utils.getStringByNameInApp
import com.transsion.module.sport.R
import com.transsion.module.sport.utils.SportResUtil
import com.transsion.module.sport.utils.formatDuration
import com.transsion.module.sport.utils.formatFloat
import com.transsion.module.sport.utils.formatInt
import com.transsion.module.sport.utils.SportFormatKt.formatPace
import com.transsion.module.sport.utils.getHeartRateSummary
import com.transsion.module.sport.utils.getPace
import com.transsion.module.sport.utils.metersToKm
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch
import com.transsion.common.R as CommonR

/**
 * Holds the values a sport share card displays. loadWatchData fills them from a watch workout
 * inside a coroutine, while bindRecord fills them synchronously from a phone motion record. The
 * sport type then drives the background image, distance visibility and the calorie-or-distance
 * label. Both loaders set sportTypeLiveData with postValue but the text fields with value, so
 * type-derived results such as isMountain() change one main-loop pass later than the texts.
 */
class SportActivityShareViewModel(application: Application) :AndroidViewModel(application) {
    // Main content
    @JvmField val sportTypeLiveData = MutableLiveData<Int>()

    /** A distance watch workout (the mountain card), as the share screen picks its card. */
    fun isMountain(): Boolean = SportResUtil.isDistanceWatchType(sportTypeLiveData.value ?: -1)
    /**
     * Codes without an entry, such as 9 or anything above 16, fall back to share_bg_one.
     */
    @JvmField val shareBgLiveData: LiveData<Int> = sportTypeLiveData.map { sportType ->
        when(sportType) {
            0 -> R.mipmap.sport_bg_walk_share
            1 -> R.mipmap.sport_bg_run_share
            2 -> R.mipmap.sport_bg_cycling_share
            3 -> R.mipmap.sport_bg_rope_share
            4 -> R.mipmap.sport_bg_badminton_share
            5 -> R.mipmap.sport_bg_bask_share
            6 -> R.mipmap.sport_bg_football_share
            7 -> R.mipmap.sport_bg_swim_share
            8 -> R.mipmap.sport_bg_mountain_share
            10 -> R.mipmap.sport_indoor_cycling_share
            11 -> R.mipmap.sport_bg_elliptical_share
            12 -> R.mipmap.sport_bg_yoga_share
            13 -> R.mipmap.sport_bg_cricket_share
            14 -> R.mipmap.sport_bg_dance_share
            15 -> R.mipmap.sport_bg_strength_share
            16 -> R.mipmap.sport_bg_indoor_run_share
            else -> R.mipmap.share_bg_one
        }
    }

    //date and sportType
    @JvmField val dateText = MutableLiveData<String>()
    @JvmField val distanceText = MutableLiveData<String>()
    @JvmField val caloriesText = MutableLiveData<String>()
    @JvmField val paceText = MutableLiveData<String>()
    @JvmField val durationText = MutableLiveData<String>()
    @JvmField val stepsText = MutableLiveData<String>()
    @JvmField val sportTitleRes = MutableLiveData<Int>()

    // Bottom data
    @JvmField val primaryText = MutableLiveData<String>()
    @JvmField val secondaryText = MutableLiveData<String>()
    @JvmField val deviceNameText = MutableLiveData<String>()
    @JvmField val stepTitleText = MutableLiveData<String>()
    // The ring card's top name (nothing sets it yet) and its effort line, which shows the duration.
    @JvmField val topName = MutableLiveData<String>()
    /**
     * Copies each durationText value, so the effort line always matches the latest duration.
     */
    @JvmField val rpeDescription = MediatorLiveData<String>().apply { addSource(durationText) { value = it } }

    @JvmField val distanceShowFlag = MutableLiveData<Boolean>()
    /**
     * True only for sport types 0, 1 and 2, which are the walk, run and cycling codes in the
     * background table.
     */
    @JvmField val distanceVisible: LiveData<Boolean> = sportTypeLiveData.map { sportType ->
        sportType in arrayOf(0, 1, 2)
    }
    /**
     * Maps true to the calorie label and false to the distance label.
     */
    @JvmField val calOrDistText: LiveData<String> = distanceVisible.map {
        if (it) {
            getStringById(CommonR.string.common_cal)
        } else {
            getStringByNameInApp("health_distance")
        }
    }

    fun loadWatchData(motion: WatchSportListEntity?) {
        // viewModelScope dispatches on the main thread, so the fields below can be set with value
        // directly.
        viewModelScope.launch {
            // Called even when motion is null, and its pair is shown before the null check below.
            val heartRatePair = motion.getHeartRateSummary(getApplication())
            primaryText.value = heartRatePair.first
            secondaryText.value = heartRatePair.second

            if (motion != null) {
                val did = motion.did
                val prefix = IdUtil.getDidPrefix(did)
                if (prefix.isNotEmpty() && prefix == "1404FC00") {
                    motion.type
                }

                // The step title is set only on this watch path, and bindRecord leaves it
                // unchanged.
                stepTitleText.value = getStringByNameInApp("health_step_title")

                sportTitleRes.value = SportResUtil.getShareIcon(motion.type)
                sportTypeLiveData.postValue(motion.type)
                dateText.value = SimpleDateFormat(LocaleDateFormat.getDatePattern(false), Locale.US).format(
                        motion.startTime
                )
                // Pace is computed from distance, as a float, and the valid time rather than read
                // from a stored average.
                val pace = getPace(motion.distance.toFloat(), motion.validTime)
                paceText.value = formatPace(getApplication(), pace, motion.type, false)
                caloriesText.value = motion.calories.formatInt()
                // The watch distance is in meters and is converted to km before formatting.
                distanceText.value = motion.distance.metersToKm().formatFloat()
                // Duration uses the valid time, and rpeDescription picks up the same text through
                // its source.
                durationText.value = motion.validTime.formatDuration()
                deviceNameText.value = motion.deviceName
                stepsText.value = format("%d", motion.steps)
            }
        }
    }

    fun bindRecord(motion: MotionRecordEntity?) {
        // A null record returns early, leaving whatever values an earlier call set.
        if (motion == null) return

        sportTitleRes.value = SportResUtil.getShareIcon(motion.type)
        sportTypeLiveData.postValue(motion.type)
        dateText.value = SimpleDateFormat(LocaleDateFormat.getDatePattern(false), Locale.US).format(
            motion.mStartTime
        )
        // The stored average pace is truncated, so for example 365.9 becomes 365.
        val pace = motion.mAvgPace.toInt()
        paceText.value = formatPace(getApplication(), pace, motion.type, false)
        caloriesText.value = format("%d", motion.mCalories)
        // Unlike the watch path, the distance here is already in km and is formatted with two
        // decimals.
        distanceText.value = format("%.2f", motion.totalDistanceKM)
        durationText.value = motion.mDurationInSecond.formatDuration()
        stepsText.value = format("%d", motion.mStepCount)
    }

}
