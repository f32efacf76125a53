/*
 * Bundles one day's Record list with an Int compliance step number and a sign string.
 */
package com.transsion.common.bean

import androidx.annotation.Keep

@Keep
data class StepRemoteBean(
    val recordDay: String,
    val stepNumberOfCompliance: Int,
   val records: List<Record>,
   val sign: String
)
