/*
 * Pairs a date with sleep records from the wearable SDK, empty by default.
 */
package com.transsion.dalnolix.qiwo.bean

import java.util.Date

data class WatchSleepList(var date:Date,
                          var sleepList: List<com.transsion.wearablelinksdk.bean.SleepBean> = arrayListOf())
