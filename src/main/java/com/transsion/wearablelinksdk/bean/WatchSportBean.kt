/*
 * One sport session record: time range, valid duration, totals, optional heart rates, pace and
 * path; gap defaults to 5.
 */
package com.transsion.wearablelinksdk.bean

data class WatchSportBean(
    var startTime: Long,
    var endTime: Long,
    var validTime: Int, //Valid sport duration
    var type: Int,
    var steps: Int,
    var distance: Int,
    var calories: Int,
    var heartRateList: MutableList<Int>?,
    var gap: Int = 5,
    var pace: MutableList<PaceBean>? = null,
    var path: WatchSportPath? = null
)
