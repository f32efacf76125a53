/*
 * Formatting helpers for sport screens. They turn counts, seconds and metres into display strings,
 * and show localized placeholder text for zero or missing values. They also wrap DataStoreUtil
 * reads so that a failure yields the default. The Float and Int formatters read strings through
 * globalApplication, so it must be assigned before they run.
 */
package com.transsion.module.sport.utils

import android.app.Application
import android.content.Context
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.db.entity.WatchSportListEntity
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.format2
import com.transsion.module.sport.R
import kotlin.coroutines.cancellation.CancellationException

/**
 * Must be assigned before formatFloat, formatInt or getGlobalApplication runs; reading it earlier
 * throws UninitializedPropertyAccessException.
 */
lateinit var globalApplication: Application

@JvmName("requireGlobalApplication")
fun getGlobalApplication(): Application = globalApplication


fun Int?.intToString(): String {
    if (this == null) return ""
    return format2("%d", this)
}

fun Float.formatFloat(): String {
    if (this == 0f) {
        return globalApplication.getString(R.string.common_invalid_value)
    }
    return format2("%.2f", this)
}

fun Int.formatInt(): String {
    if (this == 0) {
        return globalApplication.getString(R.string.common_invalid_value)
    }
    return format2("%d", this)
}

fun Context.formatPaceText(
    pace: Int,
    unit: Int = 1,
    checkRange: Boolean = false
): String {
    // Unit 2 turns seconds per km into an hourly rate: pace 300 gives 3600/300 = "12.00".
    if (unit == 2) {
        return if (pace == 0) getString(R.string.sport_heart_rate_none)
        else format2("%.2f", 3600f.div(pace.toFloat()))
    }
    if (pace == 0) {
        return getString(R.string.sport_heart_rate_none)
    }
    // With range checking on, paces under 90 s show as 1′30″ and paces over 1530 s show the none
    // text, so 1600 gives the none text.
    if (checkRange) {
        if (pace < 90) {
            LogUtil.logInfo("pace too large $pace")
            return format2("%d′%d″", 1, 30)
        } else if (pace > 1530) {
            LogUtil.logInfo("pace too small $pace")
            return getString(R.string.sport_heart_rate_none)
        }
    }
    // The format resource gets minutes and leftover seconds: 330 s gives 5 and 30.
    return format2(getString(R.string.sport_pace_format), pace / 60, pace % 60)
}

fun getPace(distance: Float, time: Int): Int {  // sec/km
    LogUtil.logInfo("getPace $distance, $time")
    // Seconds per 1000 m, truncated to Int: 2000 m in 600 s gives (1000/2000)*600 = 300.
    // Non-positive input gives 0, which formatPaceText shows as the none text.
    return if (time <= 0 || distance <= 0) {
        0
    } else {
        ((1000/distance) * time).toInt()
    }
}

fun Int.formatDuration(): String {
    val hour = this / 3600
    val minute = this / 60 % 60
    // For 3725 s, hour is 1, minute is 2 and second is 5, giving "01:02:05".
    val second = (this - minute * 60 - hour * 3600) % 60
    return format2("%02d:%02d:%02d", hour, minute, second)
}

fun Int?.meterToString(): Float {
    if (this == null) return 0f
    // Converts metres to kilometres as a Float: 1500 gives 1.5, and null gives 0.
    return this / 1000f
}

fun WatchSportListEntity?.getHeartRateSummary(application: Application): Pair<String, String> {
    var maxHeartRate = 0
    var totalHeartRate = 0f
    var totalCount = 0
    // Only positive samples count toward the max and the average, so a null entity or an all-zero
    // list gives the none text for both.
    this?.heartRateList?.forEach {
        if (it > 0) {
            maxHeartRate = maxOf(maxHeartRate, it)
            totalHeartRate += it
            totalCount++
        }
    }
    val maxHeartRateText = if (maxHeartRate > 0) maxHeartRate.intToString() else application.getString(R.string.sport_heart_rate_none)
    // The average is truncated: samples 100 and 101 give 100.
    val averageHeartRateText = if (totalCount > 0) (totalHeartRate/totalCount).toInt().intToString() else application.getString(R.string.sport_heart_rate_none)
    return maxHeartRateText to averageHeartRateText
}

/**
 * Rethrows CancellationException so coroutine cancellation still propagates; any other failure
 * returns default.
 */
suspend fun DataStoreUtil.outSafely(application: Application, key: String, default: String?): String? {
    return try {
        output(application, key, default)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        default
    }
}

/**
 * Also maps a stored null to default, so the result is never null.
 */
suspend fun DataStoreUtil.readSafely(application: Application, key: String, default: String): String =
    outSafely(application, key, default) ?: default
