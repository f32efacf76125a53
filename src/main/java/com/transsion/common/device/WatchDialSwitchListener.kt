/*
 * Relays a dial switch made on the watch to deviceManager2, converting the SDK dial bean to a dial
 * entity with toWatchDialEntity.
 */
package com.transsion.common.device

import com.transsion.wearablelinksdk.bean.WatchDialBean
import com.transsion.wearablelinksdk.listener.OnWatchDialSwitchListener

class WatchDialSwitchListener(private val device: BaseWearableDevice) :
    OnWatchDialSwitchListener {
    override fun onWatchDialSwitch(selectDialBean: WatchDialBean) {
        device.log("onWatchDialSwitch selectDialBean=".plus(selectDialBean))
        // toWatchDialEntity is called separately here for the log and again below for the send.
        device.log("getDialIndexByDialEntity(selectDialBean)=".plus(device.toWatchDialEntity(selectDialBean)))
        device.deviceManager2.sendSelectDial(device.toWatchDialEntity(selectDialBean))
    }
}
