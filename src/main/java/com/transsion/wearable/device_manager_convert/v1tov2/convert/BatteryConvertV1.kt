/*
 * Queries the watch battery through sender and passes the returned number to the connection's
 * battery listener, skipping the step if sender or any link in that chain is null.
 */
package com.transsion.wearable.device_manager_convert.v1tov2.convert

import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCommonNumber
import wearable.device.AbstractDeviceSession
import wearable.device.ResultCallback

class BatteryConvertV1(pid: String) : AbstractDeviceSession(pid) {
    fun convert(){
        sender?.queryWatchBattery(ResultCallback<TransCommonNumber> {
            connection?.batteryChangeListener?.onBatteryChanged(it.number)
        })
    }
}
