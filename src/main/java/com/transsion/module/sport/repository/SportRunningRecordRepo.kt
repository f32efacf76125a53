package com.transsion.module.sport.repository

import com.transsion.common.db.HealthDataBase
import com.transsion.common.db.entity.ExtraSportEntity
import app.health.dao.StepRecord
import com.transsion.module.sport.utils.spi.mobileToCommonEntity
import com.transsion.module.sport.utils.spi.watchToCommonEntity
import com.transsion.spi.sport.ISportTodayDistSpi.SportCommonEntity
import com.transsion.spi.sport.ISportTodayDistSpi.SportSource

/**
 * The workouts stored on the phone: those the phone recorded, those the watch sent and the extra
 * ones, merged so that a workout that two sources recorded counts once.
 */
object SportRunningRecordRepo {
    private const val DAY_MS = 24 * 60 * 60 * 1000L

    /** Two records overlap when they share at least this many seconds, or any time when one is shorter. */
    private const val MIN_OVERLAP_S = 600L

    /** Metres of the local workouts of [sportType] that started at or after [since] (ms). */
    fun getLocalDistMerged(sportType: Int, since: Long): Int {
        val db = HealthDataBase.getInstance()
        val phone = db.motionRecordDao().getByTypeSince(sportType, since).map { it.mobileToCommonEntity() }
        val watch = db.watchSportDao().getByTypeSince(sportType, since)
            .map { (it as StepRecord).watchToCommonEntity() }
        return mergeOverlapping(1000, mergeSortedLists(phone.sortedBy { it.startTime }, watch.sortedBy { it.startTime }))
            .sumOf { it.distance }
    }

    /**
     * The workouts of the day that starts at [dayStart] (ms): kind 0 those of the phone and the
     * watch, kind 1 also the extra ones.
     */
    fun getMergedSportRecords(kind: Int, dayStart: Long): List<SportCommonEntity> {
        val db = HealthDataBase.getInstance()
        val end = dayStart + DAY_MS
        val phone = db.motionRecordDao().getByTimeRange(dayStart, end).map { it.mobileToCommonEntity() }
        val watch = db.watchSportDao().getBetween(dayStart, end)
            .map { (it as StepRecord).watchToCommonEntity() }
        var list = mergeSortedLists(phone.sortedBy { it.startTime }, watch.sortedBy { it.startTime })
        if (kind == 1) {
            val extra = db.extraSportDao().getInRange(dayStart, end).map { it.toCommon() }
            list = mergeSortedLists(list, extra.sortedBy { it.startTime })
        }
        return mergeOverlapping(1000, list)
    }

    /**
     * The day's workouts by the hour they started in: calories, steps and duration (s), 24 slots
     * each.
     */
    fun getThreeCircleData(dayStart: Long, list: List<SportCommonEntity>): Triple<IntArray, IntArray, IntArray> {
        val calories = IntArray(24)
        val steps = IntArray(24)
        val time = IntArray(24)
        list.forEach {
            val hour = ((it.startTime - dayStart) / (60 * 60 * 1000L)).toInt()
            if (hour in 0..23) {
                calories[hour] += it.calories
                steps[hour] += it.steps
                time[hour] += it.duration
            }
        }
        return Triple(calories, steps, time)
    }

    /** Two lists sorted by start time as one sorted list; a null second list adds nothing. */
    fun mergeSortedLists(first: List<SportCommonEntity>, second: List<SportCommonEntity>?): List<SportCommonEntity> {
        if (second.isNullOrEmpty()) return first
        val result = ArrayList<SportCommonEntity>(first.size + second.size)
        var i = 0
        var j = 0
        while (i < first.size || j < second.size) {
            result += if (j >= second.size || (i < first.size && first[i].startTime <= second[j].startTime)) {
                first[i++]
            } else {
                second[j++]
            }
        }
        return result
    }

    /**
     * Keeps one record of each group of overlapping ones (sorted by start time), the one with more
     * calories. [appSendTs] is the number of time units in a second (1000 for ms, 1 for s).
     */
    fun mergeOverlapping(appSendTs: Int, list: List<SportCommonEntity>): List<SportCommonEntity> {
        val minOverlap = MIN_OVERLAP_S * appSendTs
        val result = ArrayList<SportCommonEntity>()
        for (record in list) {
            val last = result.lastOrNull()
            if (last == null) {
                result += record
                continue
            }
            val overlap = minOf(last.endTime, record.endTime) - maxOf(last.startTime, record.startTime)
            val short = last.endTime - last.startTime < minOverlap || record.endTime - record.startTime < minOverlap
            if (overlap >= minOverlap || (overlap > 0 && short)) {
                if (record.calories > last.calories) result[result.lastIndex] = record
            } else {
                result += record
            }
        }
        return result
    }

    private fun ExtraSportEntity.toCommon() = SportCommonEntity(
        source = SportSource.EXTRA, startTime = startTime, endTime = startTime + duration * 1000L,
        duration = duration, type = type, calories = calories,
    )
}
