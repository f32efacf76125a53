/*
 * Carries one walk record from a remote source; unlike the run record, every field, including
 * calories and step count, is a nullable String.
 */
package com.transsion.common.bean

import androidx.annotation.Keep

@Keep
data class MotionRecordWalkRemoteEntity(
    val avgHeartRate: String?,
    val avgPace: String?,
    val beginTime: String?,
    val calories: String?,
    val distance: String?,
    val endTime: String?,
    val fileAddress: String?,
    val indexDate: String?,
    val maximumHeartRate: String?,
    val maximumPace: String?,
    val minHeartRate: String?,
    val minPace: String?,
    val stepCount: String?,
    val recordsFileAddress: String?
)
