package com.transsion.wearablelinksdk.bean

import java.util.Date

/**
 *  description：闹铃
 */
data class WatchAlarmBean(
    var id: Int,
    var hour: Int,
    var minute: Int,
    var repeatMode: Int,
    var enable: Boolean = false,
    var date: Date?,
)
