/*
 * Keeps the record's GPS tracker parts and a parallel list of segments in step. addPart appends
 * one entry to each list. finishLastPart either removes an empty last part together with its
 * segment, or stamps the last part's end time.
 */
package com.transsion.module.sport.utils

import com.transsion.common.db.entity.MotionRecordEntity
import com.transsion.common.db.entity.MotionTrackerPart

class MotionTrackerSegments(motionRecordEntity: MotionRecordEntity) {
    val parts = motionRecordEntity.mGpsTrackers
    val segments = ArrayList<ArrayList<Any>>()

    fun addPart() {
        val part = MotionTrackerPart()
        parts.add(part)
        segments.add(arrayListOf<Any>())
    }

    fun finishLastPart() {
        parts.lastOrNull()?.let {
            if (it.mLocations.isEmpty() && it.mPace.isEmpty()) {
                val index = parts.lastIndex
                parts.remove(it)
                // The size check covers the case where segments is shorter than parts, since parts
                // comes from the record and may already hold entries.
                if (index < segments.size) segments.removeAt(index)
                return
            }
            it.mEndTime = System.currentTimeMillis()
        }
    }
}
