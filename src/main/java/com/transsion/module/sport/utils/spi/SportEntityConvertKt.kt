/*
 * Converts four record types into ISportTodayDistSpi.SportCommonEntity and tags each result with
 * its source, so that mobile, watch and extra records share one shape. Each function only copies
 * or derives fields and has no side effects.
 */
package com.transsion.module.sport.utils.spi

import app.health.dao.MetricCounters
import app.health.dao.StepRecord
import com.transsion.common.db.entity.ExtraSportEntity
import com.transsion.common.db.entity.WatchSportListEntity
import com.transsion.spi.sport.ISportTodayDistSpi

/**
 * Builds a MOBILE entity with timestamp as its start time. The other fields are filled from the
 * counter fields exactly as written here, and no did is set.
 */
fun MetricCounters.mobileToCommonEntity(): ISportTodayDistSpi.SportCommonEntity {
    return ISportTodayDistSpi.SportCommonEntity(
        source = ISportTodayDistSpi.SportSource.MOBILE,
        startTime = this.timestamp,
        endTime = this@mobileToCommonEntity.duration,
        duration = this@mobileToCommonEntity.stepCount,
        type = this@mobileToCommonEntity.sportCount,
        steps = this@mobileToCommonEntity.heartRateCount,
        distance = this@mobileToCommonEntity.sleepCount,
        calories = this@mobileToCommonEntity.bloodOxygenCount
    )
}

/**
 * StepRecord and WatchSportListEntity both map to WATCH. Only the watch conversions set a did,
 * which here comes from label.
 */
fun StepRecord.watchToCommonEntity(): ISportTodayDistSpi.SportCommonEntity {
    return ISportTodayDistSpi.SportCommonEntity(
        source = ISportTodayDistSpi.SportSource.WATCH,
        startTime = this.startTime,
        endTime = this.endTime,
        duration = this@watchToCommonEntity.type,
        type = this@watchToCommonEntity.count,
        steps = this@watchToCommonEntity.steps,
        distance = this@watchToCommonEntity.distance,
        calories = this@watchToCommonEntity.calories,
        did = this@watchToCommonEntity.label
    )

}

fun ExtraSportEntity.extraToCommonEntity(): ISportTodayDistSpi.SportCommonEntity {
    return ISportTodayDistSpi.SportCommonEntity(
        source = ISportTodayDistSpi.SportSource.EXTRA,
        startTime = this.startTime,
        endTime = this.startTime + this.duration * 1000L,
        duration = this@extraToCommonEntity.duration,
        type = this@extraToCommonEntity.type,
        steps = 0,
        distance = 0,
        calories = this@extraToCommonEntity.calories
    )
}

fun WatchSportListEntity.watchListToCommonEntity() : ISportTodayDistSpi.SportCommonEntity{
    return ISportTodayDistSpi.SportCommonEntity(
        source = ISportTodayDistSpi.SportSource.WATCH,
        startTime = this.startTime,
        endTime = this.endTime,
        duration = this.validTime,
        type = this.type,
        steps = this.steps,
        distance = this.distance,
        calories = this.calories,
        did = this.did
    )
}
