/*
 * Pairs a date with an optional weight and target weight, both null by default.
 */
package com.transsion.common.bean

import androidx.annotation.Keep

@Keep
data class WeightRemoteBean(
    val date: String,
    val weight: Float? = null,
    val targetWeight: Float? = null
)
