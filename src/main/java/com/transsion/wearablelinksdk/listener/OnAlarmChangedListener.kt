/*
 * Callback that receives one WatchAlarmBean per alarm change notification.
 */
package com.transsion.wearablelinksdk.listener

import com.transsion.wearablelinksdk.bean.WatchAlarmBean

interface OnAlarmChangedListener {
    fun onAlarmChanged(alarm: WatchAlarmBean)
}
