/*
 * Requests heart-rate data for the given query time and converts each day into a
 * WatchHeartRateBean. The date comes from seconds times 1000, and each rate is masked to its low 8
 * bits. A history query sends every day to the listener in one call; any other query time reports
 * only the first day as today's data.
 */
package com.transsion.wearable.device_manager_convert.v1tov2.convert

import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCommonQueryTime
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransHeartRateRequest
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransMultiDayHeartRate
import com.transsion.wearablelinksdk.bean.WatchHeartRateBean
import java.util.Date
import wearable.device.GenericDeviceSession
import wearable.device.ResultCallback

class HeartRateConvert(pid: String) : GenericDeviceSession<TransCommonQueryTime>(pid) {
    fun convert(arg: TransCommonQueryTime) {
        sender?.queryHeartRateData(
            TransHeartRateRequest.newBuilder()
                .setQueryTime(arg)
                .build(),
            ResultCallback<TransMultiDayHeartRate> {
                // Only TIME_HISTORY takes this branch; every other query time is treated as a
                // request for today.
                if (arg == TransCommonQueryTime.TIME_HISTORY) {
                    // All days are sent together in one list, which is empty if the watch returned
                    // no days. Each rate is masked with 0xff, so -56 becomes 200.
                    connection?.heartRateListener?.onHistoryHeartRateData(
                        it.dailyHeartRateDataList.map { heart ->
                            WatchHeartRateBean(
                                date = Date(heart.date * 1000L),
                                timeInterval = heart.timeInterval,
                                hearRateList = heart.heartRateList.map { rate ->
                                    rate.toInt().and(0xff)
                                }
                            )
                        }
                    )
                } else {
                    // If the response has no days, firstOrNull gives null and no callback is made.
                    it.dailyHeartRateDataList.firstOrNull()?.let { heart ->
                        connection?.heartRateListener?.onTodayHeartRateData(
                            WatchHeartRateBean(
                                date = Date(heart.date * 1000L),
                                timeInterval = heart.timeInterval,
                                hearRateList = heart.heartRateList.map { rate ->
                                    rate.toInt().and(0xff)
                                }
                            )
                        )
                    }
                }
            }
        )
    }
}
