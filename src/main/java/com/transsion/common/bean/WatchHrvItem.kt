/*
 * Holds one date's HRV values with their interval and an optional did.
 */
package com.transsion.common.bean

import androidx.annotation.Keep

@Keep
data class WatchHrvItem(
    val recordDate:String,
    val recordList: MutableList<Int>?,
    val interval:Int,
    val did:String?
)
