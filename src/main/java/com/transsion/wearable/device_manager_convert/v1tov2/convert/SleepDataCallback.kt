/*
 * Turns a device sleep reply into one WatchSleepListBean per day and delivers the days to the
 * sleep listener of the SleepConvert session that sent the request. queryTime is the value that
 * request used, and it picks per-day or history delivery.
 */
package com.transsion.wearable.device_manager_convert.v1tov2.convert

import android.util.Log
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.interf.IDeviceCallback
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.SleepState
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCommonQueryTime
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDailySleepDataList
import com.transsion.wearablelinksdk.bean.SleepBean
import com.transsion.wearablelinksdk.bean.WatchSleepListBean
import java.util.Date

class SleepDataCallback(
    private val queryTime: TransCommonQueryTime,
    private val sleepConvert: SleepConvert
) : IDeviceCallback<TransDailySleepDataList> {

    override fun onResult(data: TransDailySleepDataList) {
        val dailySleepDataList = data.dailySleepDataList

        val dailyList = dailySleepDataList.map {
            // date is in seconds; startTimeOfDay is the same instant in milliseconds and is the
            // base for every segment of that day.
            val time = Date(it.date * 1000L)
            val startTimeOfDay = time.time
            // Example: a date of 86,400 s gives a base of 86,400,000 ms, and a startTime of 90
            // adds 5,400,000 ms.
            WatchSleepListBean(
                time,
                it.sleepDataList.map {
                    // start and end times are minutes from the start of the day
                    SleepBean(
                        startTimeOfDay + it.startTime * 60 * 1000L,
                        startTimeOfDay + it.endTime * 60 * 1000L,
                        it.totalTime,
                        when (it.state) {
                            // AWAKE and UNRECOGNIZED share code 0, and light, deep and REM sleep
                            // map to 1, 2 and 3.
                            SleepState.AWAKE, SleepState.UNRECOGNIZED -> 0
                            SleepState.LIGHT_SLEEP -> 1
                            SleepState.DEEP_SLEEPING -> 2
                            SleepState.REM -> 3
                        }
                    )
                }.toMutableList()
            )
        }
        Log.d("SleepConvert", "queryTime = $queryTime")
        if (queryTime == TransCommonQueryTime.TIME_TODAY) {
            // For today each day goes to onSleepChange on its own; an empty reply calls nothing.
            dailyList.forEach {
                sleepConvert.connection?.sleepChangeListener?.onSleepChange(it)
            }
        } else {
            // History gets one call with the whole list, even when it is empty.
            sleepConvert.connection?.sleepChangeListener?.onHistorySleepChange(dailyList)
        }

    }
}
