/*
 * Pairs an integer recordTime with an integer step as one value.
 */
package com.transsion.common.bean

import androidx.annotation.Keep

@Keep
data class Record(
    val recordTime: Int,
    val step: Int
)
