/*
 * Receives alarm change callbacks from the wearable link SDK for one device and only writes each
 * changed alarm to that device's log.
 */
package com.transsion.common.device

import com.transsion.wearablelinksdk.bean.WatchAlarmBean
import com.transsion.wearablelinksdk.listener.OnAlarmChangedListener

class AlarmChangedListener(private val device: BaseWearableDevice) :
    OnAlarmChangedListener {
    override fun onAlarmChanged(alarm: WatchAlarmBean) {
        device.log("onAlarmChanged ".plus(alarm))
    }
}
