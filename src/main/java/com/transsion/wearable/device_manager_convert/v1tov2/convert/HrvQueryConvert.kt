/*
 * Requests HRV data for the given query time and converts each day into a WatchHRVBean. Each bean
 * carries a Date built from seconds times 1000, the day's intervalTime, and values masked to
 * 0..255. A today query reports only the first day, while any other query time sends every day as
 * history.
 */
package com.transsion.wearable.device_manager_convert.v1tov2.convert

import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCommonQueryTime
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransHRVRequest
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransMultiDayHRV
import com.transsion.wearablelinksdk.bean.WatchHRVBean
import java.util.Date
import wearable.device.GenericDeviceSession
import wearable.device.ResultCallback

class HrvQueryConvert(pid: String) : GenericDeviceSession<TransCommonQueryTime>(pid) {
    fun convert(arg: TransCommonQueryTime) {
        sender?.queryHRVData(
            TransHRVRequest.newBuilder()
                .setQueryTime(arg)
                .build(),
            ResultCallback<TransMultiDayHRV> {
                // Here the test is for TIME_TODAY, so every other value, not only TIME_HISTORY,
                // goes to the history branch.
                if (arg == TransCommonQueryTime.TIME_TODAY) {
                    // An empty response makes firstOrNull return null, so onTodayHRVData is not
                    // called.
                    it.dailyHRVDataList.firstOrNull()?.let { hrv ->
                        connection?.hrvListener?.onTodayHRVData(
                            WatchHRVBean(
                                date = Date(hrv.date * 1000L),
                                timeInterval = hrv.intervalTime,
                                hrvList = hrv.hrvList.mapNotNull { num ->
                                    num.toInt().and(0xff)
                                }
                            )
                        )
                    }
                } else {
                    // Days are mapped in the order received and sent together in a single listener
                    // call.
                    connection?.hrvListener?.onHistoryHRVData(
                        it.dailyHRVDataList.map { hrv ->
                            WatchHRVBean(
                                date = Date(hrv.date * 1000L),
                                timeInterval = hrv.intervalTime,
                                hrvList = hrv.hrvList.mapNotNull { num ->
                                    num.toInt().and(0xff)
                                }
                            )
                        }
                    )
                }
            }
        )
    }
}
