/*
 * Requests step records for a query time and delivers them as WatchStepBean values to the
 * connection's steps listener. Today's data goes through onTodayStepsData and other periods go
 * through onHistoryStepsData. The request is built and sent only when deviceSender is non-null,
 * and the reply callback uses the queryTime captured from this call.
 */
package com.transsion.wearable.device_manager_convert.v1tov2.convert

import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCommonQueryTime
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransStepRequest
import com.transsion.wearablelinksdk.bean.WatchStepBean
import wearable.device.GenericDeviceSession
import wearable.device.ResultCallback

class StepConvert(pid: String) : GenericDeviceSession<TransCommonQueryTime>(pid) {

    fun queryStep(queryTime: TransCommonQueryTime) {
        deviceSender?.run {
            TransStepRequest.newBuilder()
                .setQueryTime(queryTime)
                .build().also {
                    queryStepList(it, ResultCallback {
                        if (queryTime == TransCommonQueryTime.TIME_TODAY) {
                            // Every record is converted before firstOrNull keeps the first one, so
                            // only that one reaches the listener; an empty reply calls nothing.
                            it.transStepInfoDataList.map {
                                WatchStepBean(
                                    it.date * 1000L,
                                    it.stepsDataList.toIntArray()
                                )
                            }.firstOrNull()?.let {
                                connection?.stepsDataListener?.onTodayStepsData(it)
                            }
                        } else {
                            // All records go out in one call, with dates turned from seconds to
                            // milliseconds, e.g. 86,400 becomes 86,400,000; an empty reply arrives
                            // as an empty list.
                            connection?.stepsDataListener?.onHistoryStepsData(
                                it.transStepInfoDataList.map {
                                    WatchStepBean(
                                        it.date * 1000L,
                                        it.stepsDataList.toIntArray()
                                    )
                                }
                            )
                        }
                    })
                }
        }
    }
}
