/*
 * Wraps a list of PerKiloRecord entries in a single object.
 */
package com.transsion.common.bean

import androidx.annotation.Keep

@Keep
data class PerKiloRecords(
    val perKiloRecords: List<PerKiloRecord>
)
