/*
 * Receives stress (pressure) callbacks from the watch SDK and keeps one row per day in the local
 * database, holding a list of slot values. History batches are passed to the device's
 * uploadPressureHistory on a background coroutine. A finished measurement goes into the current
 * time slot of today's row and is emitted on the device manager's pressure result flow. Today's
 * list from the watch is saved as it arrives, with an empty current slot filled from the stored
 * row.
 */
package com.transsion.common.device

import com.transsion.common.db.HealthDataBase
import com.transsion.common.db.entity.WatchPressureEntity
import com.transsion.common.utils.IdUtil
import com.transsion.common.utils.LogUtil
import com.transsion.wearablelinksdk.bean.WatchPressureBean
import com.transsion.wearablelinksdk.listener.OnPressureChangeListener
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow

class PressureChangeListener(val device: BaseWearableDevice) : OnPressureChangeListener {

    override fun onHistoryPressureData(pressureInfos: List<WatchPressureBean>) {
        device.log("onHistoryPressureData() pressureInfos = $pressureInfos")
        // The sync state is signalled before the history is processed, so the signal does not wait
        // for the upload; nothing happens if syncState is null.
        device.syncState?.countDown()
        // A new default-dispatcher scope keeps the history work off the caller's thread and
        // outside the device's own scope.
        CoroutineScope(Dispatchers.Default).launch {
            device.uploadPressureHistory(pressureInfos)
        }
    }

    override fun onMeasureComplete(pressure: Int) {
        // Readings of zero or less are dropped with a warning and never reach storage or the flow.
        device.log("onMeasureComplete() pressure = $pressure")
        if (pressure <= 0) {
            LogUtil.logWarn("onOnceMeasureComplete, invalid pressure data")
            return
        }
        val today = device.todayDate
        var watchPressureEntity = HealthDataBase.getInstance().watchPressureDao().getByDate(today)
        // Uses the interval of today's stored row when it is positive, otherwise 30 minutes; a new
        // row below also records 30.
        val intervalTime = watchPressureEntity?.intervalTime?.takeIf { it > 0 } ?: 30
        // one slot per interval over a whole day (1440 minutes)
        val pressureListSize = 1440.div(intervalTime)
        if (watchPressureEntity == null) {
            watchPressureEntity = WatchPressureEntity(today, IntArray(pressureListSize).toMutableList(), false, 30)
        }
        // The row is stamped with the current device id on every measurement.
        watchPressureEntity.did = IdUtil.getDid()
        if (watchPressureEntity.pressureList.size <= 0) {
            watchPressureEntity.pressureList = IntArray(pressureListSize).toMutableList()
        } else if (watchPressureEntity.pressureList.size < pressureListSize) {
            // A shorter stored list is stretched by repeating each value. For example, 24 stored
            // slots and 48 needed give newArr[i] = list[i * 24 / 48].
            var newArr = IntArray(pressureListSize)
            for (i in 0 until pressureListSize) {
                newArr[i] = watchPressureEntity.pressureList[i * watchPressureEntity.pressureList.size / pressureListSize]
            }
            watchPressureEntity.pressureList = newArr.toMutableList()
        } else if (watchPressureEntity.pressureList.size > pressureListSize) {
            watchPressureEntity.pressureList = watchPressureEntity.pressureList.subList(0, pressureListSize)
        }
        val calendar = Calendar.getInstance()
        // Slot = minutes since midnight / interval. For example, 14:45 with a 30-minute interval
        // gives (14 * 60 + 45) / 30 = 29.
        val hours = calendar.get(Calendar.HOUR_OF_DAY).times(60)
        val timeIndex = (hours + calendar.get(Calendar.MINUTE)).div(intervalTime)
        // Intervals that do not divide 1440 evenly can put late-evening slots past the list, e.g.
        // interval 7 at 23:59 gives 205 with only 205 slots; such readings are neither saved nor
        // emitted.
        if (timeIndex < watchPressureEntity.pressureList.size) {
            (watchPressureEntity.pressureList as MutableList<Int>)[timeIndex] = pressure
            HealthDataBase.getInstance().watchPressureDao().save(watchPressureEntity)
            device.log("onOnceMeasureComplete:" + watchPressureEntity.pressureList)
            // The emit runs in the device's scope, so this callback returns without waiting for
            // collectors.
            device.scope.launch {
                (device.deviceManager2.getPressureMeasureResultFlow() as MutableSharedFlow<Int>).emit(pressure)
            }
        }
    }

    /**
     * Intermediate values are only logged; nothing is stored until onMeasureComplete.
     */
    override fun onMeasuring(pressure: Int) {
        device.log("onMeasuring() pressure = $pressure")
    }

    override fun onTodayPressureData(pressureInfo: WatchPressureBean) {
        device.log("onTodayPressureData() pressureInfo = $pressureInfo")
        // A list with no positive value is ignored, so it never overwrites stored data for today.
        val hasValidData = pressureInfo.pressureList.any { it > 0 }
        if (!hasValidData) {
            device.log("onTodayPressureData() all of pressureList are 0")
            return
        }
        var pressureListEntity = HealthDataBase.getInstance().watchPressureDao().getByDate(device.todayDate)
        val intervalTime = pressureInfo.timeInterval
        // A non-positive interval would break the slot division below, so the update stops here.
        if (intervalTime <= 0) {
            device.log("onTodayPressureData() invalid timeInterval = $intervalTime")
            return
        }
        val timeIndex = Calendar.getInstance().let { it.get(Calendar.HOUR_OF_DAY).times(60) + it.get(Calendar.MINUTE)}.div(intervalTime)
        // With 24 slots and interval 30, any time from 12:00 gives slot 24 or more, and the method
        // returns without saving.
        if (timeIndex >= pressureInfo.pressureList.size) {
            device.log("onTodayPressureData() timeIndex = $timeIndex out of pressureList range")
            return
        }
        // If the watch has no value for the current slot, the stored row's value for that slot is
        // kept instead.
        var pSaved = pressureInfo.pressureList[timeIndex]
        if (pSaved <= 0 && pressureListEntity != null && timeIndex < pressureListEntity.pressureList.size) {
            pSaved = pressureListEntity.pressureList[timeIndex]
            device.log("onTodayPressureData() last sync pressure's data: pressureListEntity = $pressureListEntity")
        }
        device.log("onTodayPressureData() last sync pressure's data: pressureListEntity = $pressureListEntity")
        pressureListEntity?.did = IdUtil.getDid()
        (pressureInfo.pressureList as MutableList<Int>)[timeIndex] = pSaved
        // The saved row is built fresh from the watch's list and interval, with complete set to
        // false and the current device id.
        HealthDataBase.getInstance().watchPressureDao().save(
            WatchPressureEntity(
                device.todayDate,
                pressureInfo.pressureList,
                false,
                pressureInfo.timeInterval,
                did = IdUtil.getDid()
            )
        )
    }
}
