/*
 * Requests pressure records from the device for a given query time and passes them, converted to
 * WatchPressureBean, to the connection's pressure listener. queryPressure builds a
 * TransPressureRequest and sends it through queryPressureData. The callback uses the same
 * queryTime to choose between today and history delivery.
 */
package com.transsion.wearable.device_manager_convert.v1tov2.convert

import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCommonQueryTime
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransPressureRequest
import com.transsion.wearablelinksdk.bean.WatchPressureBean
import wearable.device.GenericDeviceSession
import wearable.device.ResultCallback
import java.util.Date

class PressureQueryConvert(pid: String) : GenericDeviceSession<TransCommonQueryTime>(pid) {

    fun queryPressure(queryTime: TransCommonQueryTime) {
        // When deviceSender is null, nothing is built or sent and no listener is ever called.
        deviceSender?.run {
            TransPressureRequest.newBuilder()
                .setQueryTime(queryTime)
                .build().also {
                    queryPressureData(
                        it,
                        ResultCallback { pressureDataList ->
                            if (queryTime == TransCommonQueryTime.TIME_TODAY) {
                                // For today only the first record is delivered; an empty reply
                                // means the today listener is not called.
                                pressureDataList.pressureDataList.firstOrNull()?.let {
                                    // Time goes from seconds to milliseconds for Date, e.g. 3,600
                                    // becomes 3,600,000; masking each level with 0xFF reads it as
                                    // unsigned, so byte -56 becomes 200.
                                    connection?.pressureListener?.onTodayPressureData(
                                        WatchPressureBean(
                                            Date(it.time * 1000L),
                                            it.intervalTime,
                                            it.pressuerList.map { level ->
                                                level.toInt() and 0xFF
                                            }.toMutableList()
                                        )
                                    )
                                }

                            } else {
                                // Every record is converted and passed in one call, so an empty
                                // reply still reaches the history listener as an empty list.
                                connection?.pressureListener?.onHistoryPressureData(
                                    pressureDataList.pressureDataList.map {
                                        WatchPressureBean(
                                            Date(it.time * 1000L),
                                            it.intervalTime,
                                            it.pressuerList.map { level ->
                                                level.toInt() and 0xFF
                                            }.toMutableList()
                                        )
                                    }
                                )
                            }

                        }
                    )
                }
        }
    }
}
