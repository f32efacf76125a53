/*
 * Immutable holder for a step-count goal, its date and a signature.
 */
package com.transsion.common.bean

import androidx.annotation.Keep

@Keep
data class StepGoalBean(
    val stepNumberOfCompliance: Int,
    // 当前数据的日期
    val nowDay: String,
    // 签名
    val sign: String
)
