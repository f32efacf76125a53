/*
 * Converts a precision sleep record from the watch into sleep segments, stores them in the local
 * health database and uploads finished days. The day string picks the record's date. sleepLine
 * holds one character per minute starting at sleepDown, and consecutive minutes of the same type
 * are merged into one SleepBean. Each bean holds its start and end as minutes of day. Saving runs
 * under the WatchVpConnection lock, while uploads run in a coroutine on the IO dispatcher. The
 * other callbacks only log.
 */
package com.transsion.devices.watchvp

import com.transsion.common.api.UserRepository
import com.transsion.common.db.HealthDataBase
import com.transsion.common.db.entity.SleepBean
import com.transsion.common.db.entity.WatchSleepListEntity
import com.transsion.common.utils.DateUtil
import com.transsion.common.utils.LogUtil
import com.evmero.protocol.listener.data.ISleepDataListener
import com.evmero.protocol.model.datas.SleepData
import com.evmero.protocol.model.datas.SleepPrecisionData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Calendar

class WatchVpSleepDataListener : ISleepDataListener {

    companion object {

        private const val TAG = "WatchVpConnection#readSleepData#"
    }


    override fun onReadSleepComplete() {
        LogUtil.logDebug("${TAG}onReadSleepComplete")
    }

    override fun onSleepDataChange(day: String?, data: SleepData?) {
        LogUtil.logDebug("${TAG}onSleepDataChange, day: $day, sleepData: $data")
        // Records of any other SleepData type are ignored.
        if (data is SleepPrecisionData) {
            val sleepData = data
            // Parsing and inserting hold the WatchVpConnection monitor, so overlapping callbacks
            // write their rows one after another.
            synchronized(WatchVpConnection) {
                // A null or empty day stores nothing; this return leaves onSleepDataChange itself.
                day?.takeIf { it.isNotEmpty() }
                    ?: run {
                        LogUtil.logDebug("WatchVpConnection#saveSleepData, day is empty")
                        return
                    }
                val sleepPrecisionData = sleepData
                if (sleepPrecisionData == null) {
                    LogUtil.logDebug("WatchVpConnection#saveSleepData, sleepData is empty")
                    return
                }

                sleepPrecisionData?.let { data ->
                    LogUtil.logDebug(
                        "WatchVpConnection#saveSleepData, day: $day, sleepDown: ${data.sleepDown.dateAndClockForSleep}, sleepUp: ${data.sleepUp.dateAndClockForSleep}" +
                                " deepSleepTime: ${data.deepSleepTime} lowSleepTime: ${data.lowSleepTime} sleepLine: ${data.sleepLine}"
                    )
                    // time is the local start of the record's day: "0" is today, "1" is one day
                    // (86400000 ms) back, and any other value is two days (172800000 ms) back.
                    val todayStartTime = DateUtil.getDayStart(System.currentTimeMillis())
                    val time = if (day == "0") {
                        todayStartTime
                    } else {
                        val dayMillis = if (day == "1") 86400000L else 172800000L
                        todayStartTime - dayMillis
                    }

                    val sleepUpTime = WatchVpConnection.getCalendarByTimeData(data.sleepUp).timeInMillis
                    // Only today's record is checked. If its wake-up time falls on another day,
                    // nothing is saved; older records are not compared.
                    if (day == "0" && !DateUtil.isSameDay(
                            time,
                            sleepUpTime
                        )
                    ) {
                        LogUtil.logDebug("WatchVpConnection#saveSleepData, query time and sleep time do not match, time: $time, sleepUpTime: $sleepUpTime")
                        return
                    }

                    // sleepDown anchors the timeline: minute i of sleepLine starts at sleepDownTs
                    // plus i minutes.
                    val sleepDownTs = WatchVpConnection.getCalendarByTimeData(data.sleepDown).timeInMillis
                    val sleepList = mutableListOf<SleepBean>()
                    val calendar = Calendar.getInstance()
                    // sleepType is the open run's type, minute1 is its length in minutes and
                    // startTime is its start as a minute of day.
                    var sleepType = 0
                    var minute1 = 1
                    var startTime = 0
                    // Example: sleepLine "0011" starting at 23:58 gives (1438, 0, 2, type 2) and
                    // (0, 2, 2, type 1). End times wrap at midnight, so endTime can be below
                    // startTime.
                    data.sleepLine.toCharArray().forEachIndexed { index, char ->
                        // map each sleep line character to a sleep type
                        val curSleepType = when (char) {
                            '0' -> 2
                            '1' -> 1
                            else -> 0
                        }

                        // Index 0 only opens the first run, so a one-character or empty sleepLine
                        // stores an empty list.
                        if (index == 0) {
                            println("sleepList, index = 0, sleepType: $curSleepType")
                            calendar.timeInMillis = sleepDownTs
                            startTime =
                                calendar[Calendar.HOUR_OF_DAY] * 60 + calendar[Calendar.MINUTE]
                            sleepType = curSleepType
                        } else {
                            // The last index always closes the open run; its own minute joins that
                            // run when the type matches, otherwise it is stored as its own run.
                            if (curSleepType != sleepType || index == data.sleepLine.length - 1) {
                                if (index == data.sleepLine.length - 1 && curSleepType == sleepType) {
                                    minute1++
                                }
                                println("sleepList, index != 0, sleepType: $sleepType")
                                val calendar2 = Calendar.getInstance()
                                // The end is the run start plus its length, read back through the
                                // Calendar, so crossing midnight wraps to small minute values.
                                calendar2.timeInMillis = calendar.timeInMillis + minute1 * 60 * 1000
                                val endTime =
                                    calendar2[Calendar.HOUR_OF_DAY] * 60 + calendar2[Calendar.MINUTE]
                                sleepList.add(SleepBean(startTime, endTime, minute1, sleepType))
                                if (index < data.sleepLine.length - 1) {
                                    // The new start is computed from sleepDownTs plus the index
                                    // rather than from the previous end, so it always matches this
                                    // minute's position.
                                    calendar.timeInMillis = sleepDownTs + index * 60 * 1000
                                    startTime =
                                        calendar[Calendar.HOUR_OF_DAY] * 60 + calendar[Calendar.MINUTE]
                                    sleepType = curSleepType
                                    minute1 = 1
                                } else if (curSleepType != sleepType) {
                                    calendar.timeInMillis = sleepDownTs + index * 60 * 1000
                                    val lastStartTime =
                                        calendar[Calendar.HOUR_OF_DAY] * 60 + calendar[Calendar.MINUTE]
                                    calendar.timeInMillis = calendar.timeInMillis + 60 * 1000
                                    val lastEndTime =
                                        calendar[Calendar.HOUR_OF_DAY] * 60 + calendar[Calendar.MINUTE]
                                    sleepList.add(SleepBean(lastStartTime, lastEndTime, 1, curSleepType))
                                }
                            } else {
                                minute1++
                            }
                        }
                    }

                    // complete is true only for days before today, so today's record is stored but
                    // not uploaded.
                    val sleepListEntity = WatchSleepListEntity(
                        time,
                        sleepList,
                        WatchVpConnection.deviceAddress,
                        time < todayStartTime
                    )
                    LogUtil.logDebug("WatchVpConnection#saveSleepData, sleepList: $sleepListEntity")
                    HealthDataBase.getInstance().watchSleepListDao().insert(sleepListEntity)
                    // The upload runs in a new IO-dispatcher scope after the insert has already
                    // run on the callback's thread.
                    sleepListEntity.takeIf { it.complete }?.let {
                        CoroutineScope(Dispatchers.IO).launch {
                            UserRepository.uploadSleep(it)
                        }
                    }
                }
            }
        }
    }

    override fun onSleepProgress(progress: Float) {
        LogUtil.logDebug("${TAG}onProgress, progress: $progress")
    }

    override fun onSleepProgressDetail(day: String, packageNumber: Int) {
        LogUtil.logDebug("${TAG}onOringinFiveMinuteDataChange, day: $day, packageNumber: $packageNumber")
    }
}
