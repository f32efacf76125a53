/*
 * Immutable cycling record in which every field may be null and every field except calories is a
 * String.
 */
package com.transsion.common.bean

import androidx.annotation.Keep

@Keep
data class MotionRecordCyclingRemoteEntity(
    val avgHeartRate: String?,
    val avgPace: String?,
    val calories: Int?,
    val cyclingBegin: String?,
    val cyclingDate: String?,
    val cyclingEnd: String?,
    val cyclingFileAddress: String?,
    val distance: String?,
    val maximumHeartRate: String?,
    val maximumPace: String?,
    val minHeartRate: String?,
    val minPace: String?,
    val recordsFileAddress: String?
)
