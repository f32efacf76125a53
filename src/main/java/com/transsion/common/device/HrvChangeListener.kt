/*
 * Receives heart rate variability callbacks from the watch SDK and keeps one row per day in the
 * local database, holding a list of slot values. History batches run on a background coroutine.
 * Each valid day is keyed to its midnight, saved once and uploaded to the cloud. A single finished
 * measurement is written into the slot for the current time in today's row and then emitted on the
 * device manager's result flow. Today's list from the watch is saved as it arrives, except that an
 * empty current slot is filled from the stored row.
 */
package com.transsion.common.device

import com.transsion.common.bean.WatchHrvItem
import com.transsion.common.db.HealthDataBase
import com.transsion.common.db.entity.WatchHrvEntity
import com.transsion.common.global.Contants
import com.transsion.common.utils.CloudUploadRequest
import com.transsion.common.utils.IdUtil
import com.transsion.common.utils.LogUtil
import com.transsion.wearablelinksdk.bean.WatchHRVBean
import com.transsion.wearablelinksdk.listener.OnHRVChangeListener
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Holds no state of its own; every callback reads and writes through the shared database singleton
 * and the device's helpers.
 */
class HrvChangeListener(val device: BaseWearableDevice) : OnHRVChangeListener {
    override fun onHistoryHRVData(hrvInfos: List<WatchHRVBean>) {
        device.log("onHistoryHRVData() hrvInfos = $hrvInfos")
        // The sync state is signalled before the background work starts, so the signal does not
        // wait for the saves and uploads below; nothing happens if syncState is null.
        device.syncState?.countDown()
        // A new scope on the default dispatcher keeps database and network work off the caller's
        // thread; it is not tied to the device's own scope.
        CoroutineScope(Dispatchers.Default).launch {
            // A day is used only if its list is non-empty, has no negative values and is not all
            // zeros; other days are skipped without logging.
            hrvInfos.forEach { watchHRV ->
                if (watchHRV.hrvList.isNotEmpty() && watchHRV.hrvList.all { it >= 0 } && !watchHRV.hrvList.all { it == 0 }) {
                    // Without an interval from the watch, the list is spread over 1440 minutes,
                    // e.g. 48 values give 1440 / 48 = 30 minutes, with integer division dropping
                    // any remainder.
                    val intervalTimeInMinutes =
                        if (watchHRV.timeInterval > 0) watchHRV.timeInterval else 1440 / watchHRV.hrvList.size
                    // Hour and minute are zeroed here, and seconds and milliseconds are passed to
                    // calendarToMillis as 0, so every bean for the same calendar day in the
                    // default time zone maps to one key.
                    var date =
                        Calendar.getInstance().apply { watchHRV.date.time.also { timeInMillis = it } }.let {
                            it.apply { set(Calendar.HOUR_OF_DAY, 0) }.apply {
                                set(
                                    Calendar.MINUTE, 0
                                )
                            }
                        }.let {
                            DeviceDataUtils.calendarToMillis(
                                it,
                                Calendar.SECOND,
                                0,
                                Calendar.MILLISECOND,
                                0
                            )
                        }
                    var hrvEntity = HealthDataBase.getInstance().watchHrvDao().getByDate(date)
                    // An existing row keeps its other fields and takes only the new list; a new
                    // row starts as not complete with the derived interval.
                    if (hrvEntity == null) {
                        hrvEntity =
                            WatchHrvEntity(date, watchHRV.hrvList.toMutableList(), false, intervalTimeInMinutes)
                    } else {
                        hrvEntity.hrvList = watchHRV.hrvList.toMutableList()
                    }
                    // Only rows not yet marked complete are saved and uploaded, so a later history
                    // sync of a completed day writes and sends nothing.
                    if (!hrvEntity.complete) {
                        hrvEntity.complete = true
                        hrvEntity.intervalTime = intervalTimeInMinutes
                        HealthDataBase.getInstance().watchHrvDao().save(hrvEntity)
                        device.log("onHistoryHrvData()#uploadHrvListData, hrvEntity: $hrvEntity")
                        // The upload body carries the row's date in the app's date format, its
                        // list, its interval and its device id.
                        val request = CloudUploadRequest("health/hrv/data/record")
                        request.prepareBody(
                            WatchHrvItem(
                                Contants.getDateFormat().format(hrvEntity.date),
                                hrvEntity.hrvList,
                                hrvEntity.intervalTime,
                                hrvEntity.did
                            )
                        )
                        request.upload()
                    }
                }
            }
        }
    }

    /**
     * Writes one finished reading into today's row; readings of zero or less are dropped with a
     * warning.
     */
    override fun onMeasureComplete(hrv: Int) {
        device.log("onMeasureComplete() hrv = $hrv")
        if (hrv <= 0) {
            LogUtil.logWarn("onOnceMeasureComplete, invalid hrv data")
            return
        }
        val today = device.todayDate
        var watchHrvEntity = HealthDataBase.getInstance().watchHrvDao().getByDate(today)
        // Uses the interval of today's stored row when it is positive, otherwise 30 minutes.
        val intervalTime = watchHrvEntity?.intervalTime?.takeIf { it > 0 } ?: 30
        // one slot per interval over a whole day (1440 minutes)
        val hrvListSize = 1440.div(intervalTime)
        if (watchHrvEntity == null) {
            // A new row records a 30-minute interval, the same value as the fallback above.
            watchHrvEntity = WatchHrvEntity(today, IntArray(hrvListSize).toMutableList(), false, 30)
        }
        watchHrvEntity.did = IdUtil.getDid()
        // The stored list is resized to exactly hrvListSize slots: an empty list becomes zeros, a
        // shorter one is stretched by repeating values, and a longer one loses its last slots.
        if (watchHrvEntity.hrvList.size <= 0) {
            watchHrvEntity.hrvList = IntArray(hrvListSize).toMutableList()
        } else if (watchHrvEntity.hrvList.size < hrvListSize) {
            var newArr = IntArray(hrvListSize)
            for (i in 0 until hrvListSize) {
                // With 24 stored values and 48 slots, slot 5 takes list[5 * 24 / 48] = list[2].
                newArr[i] = watchHrvEntity.hrvList[i * watchHrvEntity.hrvList.size / hrvListSize]
            }
            watchHrvEntity.hrvList = newArr.toMutableList()
        } else if (watchHrvEntity.hrvList.size > hrvListSize) {
            watchHrvEntity.hrvList = watchHrvEntity.hrvList.subList(0, hrvListSize)
        }
        val calendar = Calendar.getInstance()
        // For example, 09:40 with interval 30 gives (9 * 60 + 40) / 30 = 19.
        val hours = calendar.get(Calendar.HOUR_OF_DAY).times(60)
        val timeIndex = (hours + calendar.get(Calendar.MINUTE)).div(intervalTime)
        // Guards intervals that do not divide 1440 evenly, e.g. interval 7 gives 205 slots, while
        // 23:59 maps to 1439 / 7 = 205; such readings are neither saved nor emitted.
        if (timeIndex < watchHrvEntity.hrvList.size) {
            (watchHrvEntity.hrvList as MutableList<Int>)[timeIndex] = hrv
            HealthDataBase.getInstance().watchHrvDao().save(watchHrvEntity)
            device.log("onOnceMeasureComplete:" + watchHrvEntity.hrvList)
            //发送测量结果
            device.scope.launch {
                (device.deviceManager2.getHrvMeasureResultFlow() as MutableSharedFlow<Int>).emit(hrv)
            }
        }
    }

    /**
     * Intermediate values are only logged; nothing is stored until onMeasureComplete.
     */
    override fun onMeasuring(hrv: Int) {
        device.log("onMeasuring() hrv = $hrv")
    }

    override fun onTodayHRVData(hrvInfo: WatchHRVBean) {
        device.log("onTodayHRVData() hrvInfo = $hrvInfo")
        // A list with no positive value is ignored, so it never overwrites stored data for today.
        val hasValidData = hrvInfo.hrvList.any { it > 0 }
        if (!hasValidData) {
            device.log("onTodayHRVData() all of hrvList are 0")
            return
        }
        var hrvListEntity = HealthDataBase.getInstance().watchHrvDao().getByDate(device.todayDate)
        device.log("onTodayHRVData() last sync hrv's data: hrvListEntity = $hrvListEntity")
        val intervalTime = hrvInfo.timeInterval
        // A non-positive interval would break the slot division below, so the update stops here.
        if (intervalTime <= 0) {
            device.log("onTodayHRVData() invalid timeInterval = $intervalTime")
            return
        }
        val timeIndex = Calendar.getInstance().let { it.get(Calendar.HOUR_OF_DAY).times(60) + it.get(Calendar.MINUTE)}.div(intervalTime)
        if (timeIndex >= hrvInfo.hrvList.size) {
            device.log("onTodayHRVData() timeIndex = $timeIndex out of hrvList range")
            return
        }
        // At 10:15 with interval 30 the slot is 615 / 30 = 20; if the watch has 0 there and the
        // stored row has 55 at slot 20, 55 is kept.
        var hSaved = hrvInfo.hrvList[timeIndex]
        if (hSaved <= 0 && hrvListEntity != null && timeIndex < hrvListEntity.hrvList.size) {
            hSaved = hrvListEntity.hrvList[timeIndex]
        }
        (hrvInfo.hrvList as MutableList<Int>)[timeIndex] = hSaved
        // The saved row is built fresh from the watch's list and interval, with complete set to
        // false and the current device id.
        HealthDataBase.getInstance().watchHrvDao().save(WatchHrvEntity(
            device.todayDate,
            hrvInfo.hrvList,
            false,
            hrvInfo.timeInterval,
            did = IdUtil.getDid()
        ))
    }
}
