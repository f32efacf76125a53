/*
 * Turns one day's heart-rate rows into 288 five-minute values. Each row goes to its nearest slot,
 * a single empty slot between two readings gets their mean, and every other empty slot stays 0.
 */
package app.melritec.data

import com.transsion.wearablelinksdk.bean.WatchHeartRateBean
import io.reactivex.rxjava3.functions.Function
import logging.AppLog
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class HeartRateListMapper(
    private val calendar: Calendar,
    private val startDate: Date
) : Function<List<FcHeartRateEntity>, WatchHeartRateBean> {

    override fun apply(heartRates: List<FcHeartRateEntity>): WatchHeartRateBean {
        AppLog.tag("FcSDK")
        AppLog.e("hr values :${startDate.time} -> ${heartRates.size}")
        val hrMap = mutableMapOf<Int, Int>()
        for (heartRate in heartRates) {
            val timestamp = heartRate.timestamp
            // Reuses the shared calendar to read the local hour and minute, so its time is left at
            // the last row.
            calendar.timeInMillis = timestamp
            val minuteOfDay = calendar.get(Calendar.HOUR_OF_DAY) * 60 +
                              calendar.get(Calendar.MINUTE)
            // Adding 2 rounds to the nearest slot: 10:07 is minute 607, and (607 + 2) / 5 = 121.
            // Times 23:58 and 23:59 give 288, which the loop below never reads.
            val interval = (minuteOfDay + 2) / 5
            println("hr item: $interval -> ${heartRate.heartRate}")
            hrMap[interval] = heartRate.heartRate
        }
        // 一天共 288 个 5 分钟区间
        val hrList = ArrayList<Int>(288)
        var i = 0
        while (i < 288) {
            var value = hrMap[i] ?: 0
            if (value == 0) {
                // 没有数据的 5 分钟的心率值：取前后的平均值
                if (i != 0 && i != 287) {
                    // Neighbours are read from hrMap, not from filled values, so a gap of two or
                    // more slots stays 0. For example, 70 and 75 around a gap give 72.
                    val beforeValue = hrMap[i - 1] ?: 0
                    val afterValue = hrMap[i + 1] ?: 0
                    if (beforeValue != 0 && afterValue != 0) {
                        value = (beforeValue + afterValue) / 2
                    }
                }
            }
            hrList.add(value)
            i++
        }
        return WatchHeartRateBean(startDate, 5, hrList)
    }

}
