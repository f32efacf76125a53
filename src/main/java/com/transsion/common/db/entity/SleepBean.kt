/*
 * One sleep segment: minute-precision start and end, minute duration and state type.
 */
package com.transsion.common.db.entity

import androidx.annotation.Keep

@Keep
data class SleepBean(
    var startTime : Int,//开始时间，精确到分
    val endTime : Int,//结束时间，精确到分
    val totalTime : Int,//持续时长:分
    val type: Int //SleepState
)
