/*
 * Holds one step record: the count as text, its day, an Int time and did.
 */
package com.transsion.common.bean

import androidx.annotation.Keep

@Keep
data class StepItem(
    val step: String,
    val recordDay: String,
    /**
     * 时间戳
     */
    val recordTime: Int,
    val did: String?
)
