/*
 * Sends a sleep data request for the given query time when a sender is available.
 * SleepDataCallback does the conversion and delivery, and it gets this session so it can reach the
 * connection's sleep listener.
 */
package com.transsion.wearable.device_manager_convert.v1tov2.convert

import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCommonQueryTime
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransSleepDataRequest
import wearable.device.GenericDeviceSession

class SleepConvert(pid: String) : GenericDeviceSession<TransCommonQueryTime>(pid) {

    fun querySleep(queryTime: TransCommonQueryTime) {
        deviceSender?.run {
            TransSleepDataRequest.newBuilder()
                .setQueryTime(queryTime)
                .build().also {
                    querySleepData(
                        it,
                        SleepDataCallback(queryTime, this@SleepConvert)
                    )
                }
        }
    }

}
