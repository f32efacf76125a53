/*
 * One date's step values as an integer list, plus device name and optional device id.
 */
package com.transsion.common.bean

import androidx.annotation.Keep

@Keep
data class WatchStepItem(
    val recordDate: String,
    val recordInfo: MutableList<Int>,
    val deviceName: String,
    val did: String?
)
