/*
 * Holds one date's pressure values with their interval and an optional did.
 */
package com.transsion.common.bean

import androidx.annotation.Keep

@Keep
data class WatchPressureItem(
    val recordDate:String,
    val recordList: MutableList<Int>?,
    val interval:Int,
    val did:String?
)
