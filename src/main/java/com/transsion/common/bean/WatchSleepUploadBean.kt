/*
 * Groups one date's SleepBean list under a device id that cannot be null.
 */
package com.transsion.common.bean

import androidx.annotation.Keep
import com.transsion.common.db.entity.SleepBean

@Keep
data class WatchSleepUploadBean(
    val sleepDate: String,
    val sleepList: MutableList<SleepBean>,
    val did: String
)
