/*
 * Pairs an integer cost with a Track that may be null.
 */
package com.transsion.common.bean

import androidx.annotation.Keep

@Keep
data class PerKiloRecord(
    val cost: Int,
    val track: Track?
)
