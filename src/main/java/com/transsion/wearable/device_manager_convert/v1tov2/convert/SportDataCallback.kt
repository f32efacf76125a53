/*
 * Converts a device sport reply into WatchSportBean records and passes the whole list in one call
 * to the sport listener, reached through the given SportConvert session. An empty reply still
 * arrives as an empty list.
 */
package com.transsion.wearable.device_manager_convert.v1tov2.convert

import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.interf.IDeviceCallback
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransSportData
import com.transsion.wearablelinksdk.bean.WatchSportBean

// 运动
class SportDataCallback(private val sportConvert: SportConvert) : IDeviceCallback<TransSportData> {
    override fun onResult(data: TransSportData) {
        data.run {
            val list = sportInfoDataList.map {
                // Masking with 0xFF keeps heart-rate bytes above 127 unsigned, e.g. -106 becomes
                // 150.
                val heartRateDataList = it.heartRateData.map {
                    (it.toInt() and 0xFF)
                }
                println("convert  heartRateDataList $heartRateDataList")
                // Start and end times go from seconds to milliseconds as plain Long values, and
                // type is passed as its number.
                WatchSportBean(
                    it.startTime * 1000L,
                    it.endTime * 1000L,
                    it.validTime,
                    it.type.number,
                    it.steps,
                    it.distance,
                    it.calories,
                    heartRateDataList.toMutableList(),
                    it.gap
                )
            }
            this@SportDataCallback.sportConvert.connection?.sportDataListener?.onSportData(list)
        }

    }
}
