/*
 * Groups SleepBean entries under one Date; both fields are reassignable.
 */
package com.transsion.wearablelinksdk.bean

import java.util.Date

data class WatchSleepListBean(
    var date: Date,
    var sleepList: List<SleepBean>,
)
