/*
 * Requests blood-oxygen data for the given query time. For each returned day it builds timestamped
 * WatchBloodOxygenBean samples and sends them to the connection's blood-oxygen listener as
 * history.
 */
package com.transsion.wearable.device_manager_convert.v1tov2.convert

import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransBloodOxygenRequest
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCommonQueryTime
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransMultiDayBloodOxygen
import com.transsion.wearablelinksdk.bean.WatchBloodOxygenBean
import wearable.device.GenericDeviceSession
import wearable.device.ResultCallback

class BloodOxygenConvert(pid: String) : GenericDeviceSession<TransCommonQueryTime>(pid) {
    fun convert(arg: TransCommonQueryTime) {
        sender?.queryBloodOxygenData(
            TransBloodOxygenRequest.newBuilder()
                .setQueryTime(arg)
                .build(),
            ResultCallback<TransMultiDayBloodOxygen> {
                // one history callback per day
                it.dailyBloodOxygenDataList.forEach { data ->
                    val start = data.date * 1000L
                    // date is in seconds and timeInterval in minutes. With timeInterval 10,
                    // interval is 600,000 ms, so the sample at index 3 is placed at start +
                    // 1,800,000 ms.
                    val interval = data.timeInterval * 60 * 1000L
                    // The 0xff mask keeps the low 8 bits, so -1 becomes 255, which the filter then
                    // drops. Timestamps are taken from indexes before filtering, so dropped
                    // samples leave gaps in time.
                    val oxygenList = data.bloodOxygenList.mapIndexed { index, blood ->
                        WatchBloodOxygenBean(
                            time = start + interval * index,
                            bloodOxygen = blood.toInt().and(0xff)
                        )
                    }.filter { blood ->
                        blood.bloodOxygen in 60..100
                    }
                    // This runs once per day, even when the filter has left the list empty.
                    connection?.bloodOxygenListener?.onHistoryOxygenData(oxygenList)
                }
            }
        )
    }
}
