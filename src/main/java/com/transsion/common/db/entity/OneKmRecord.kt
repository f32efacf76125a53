/*
 * Kept data holder with a mutable time cost, an index and two nullable Doubles.
 */
package com.transsion.common.db.entity

import androidx.annotation.Keep

@Keep
data class OneKmRecord(
    var mTimeCost: Int,
    val index: Int,
    val lating: Double? = null,
    val longtine: Double? = null
)
