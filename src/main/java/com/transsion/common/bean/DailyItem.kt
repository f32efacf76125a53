/*
 * Immutable holder of fifteen values, all Strings, of which only stepNumberOfCompliance,
 * targetCalories and targetSportDuration may be null.
 */
package com.transsion.common.bean

import androidx.annotation.Keep

@Keep
data class DailyItem(
    val calories: String,
    val finishRunNum: String,
    val finishWeightNum: String,
    val nowDay: String,
    val numberOfCycling: String,
    val numberOfRuns: String,
    val stepCount: String,
    val stepNumberOfCompliance: String?,
    val targetWeight: String,
    val totalMileage: String,
    val updateStepNum: String,
    val updateWeightNum: String,
    val weight: String,
    val targetCalories: String?,
    val targetSportDuration: String?

)
