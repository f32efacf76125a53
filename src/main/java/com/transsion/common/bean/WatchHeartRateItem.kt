/*
 * Holds one date's heart-rate values with their interval and an optional did.
 */
package com.transsion.common.bean

import androidx.annotation.Keep

@Keep
data class WatchHeartRateItem(
    val heartRateDate:String,
    val heartRateList: MutableList<Int>?,
    val interval:Int,
    val did:String?
)
