/*
 * Stores sleep data from the watch in the database. History callbacks write each non-empty day,
 * keyed by local midnight, unless that day's row is already complete. They then mark every row
 * returned by getAllSince(device.todayDate) complete, save it and upload it. Live sleep updates
 * are inserted as incomplete rows, and nap callbacks do nothing.
 */
package com.transsion.common.device

import com.transsion.common.api.UserRepository
import com.transsion.common.db.HealthDataBase
import com.transsion.common.db.entity.WatchSleepListEntity
import com.transsion.common.utils.LogUtil
import com.transsion.wearablelinksdk.bean.WatchSleepListBean
import com.transsion.wearablelinksdk.listener.OnSleepChangeListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 休眠监听
 */
class BaseWearableDeviceOnConnectInit16(
    private val device: BaseWearableDevice
) : OnSleepChangeListener {

    override fun onHistorySleepChange(historySleepList: List<WatchSleepListBean>) {
        // Counted down before the IO work starts, so sync does not wait for storing or uploading.
        device.syncState?.countDown()
        device.log("onHistorySleepChange, historySleepList = $historySleepList")
        CoroutineScope(Dispatchers.IO).launch {
            historySleepList.forEach {
                if (it.sleepList.isNotEmpty()) {
                    // Produces the same midnight key as the step history: 23:50 on a day maps to
                    // 00:00:00.000 of that day.
                    val calendar = Calendar.getInstance().apply {
                        timeInMillis = it.date.time
                        set(Calendar.HOUR_OF_DAY, 0)
                        set(Calendar.MINUTE, 0)
                    }
                    val time = DeviceDataUtils.calendarToMillis(calendar, Calendar.SECOND, 0, Calendar.MILLISECOND, 0)
                    val historyEntity =
                        HealthDataBase.getInstance().watchSleepListDao().getByDate(time)
                    device.log("onHistorySleepChange, time = $time, historyEntity = $historyEntity")
                    // A missing or incomplete row is overwritten with fresh data that is still
                    // marked incomplete.
                    if (historyEntity != null && historyEntity.complete) {
                        return@forEach  //uploaded
                    }
                    val tranSleepListEntity = device.toSleepListEntity(it, false)
                    HealthDataBase.getInstance().watchSleepListDao().upsert(tranSleepListEntity)
                }
            }
            // Runs after the loop, so rows upserted above are already in the database when this
            // query reads it; a null result skips the upload.
            val pastSleepBeans = (HealthDataBase.getInstance().watchSleepListDao()
                .getAllSince(device.todayDate) as List<WatchSleepListEntity>?)
            pastSleepBeans?.forEach { pastSleepBean ->
                pastSleepBean.complete = true
                HealthDataBase.getInstance().watchSleepListDao().upsert(pastSleepBean)
                LogUtil.logError(
                    "BaseWearableDevice, upload the day before yesterday sleep data!!! pastSleepBean: $pastSleepBean"
                )
                UserRepository.uploadSleep(pastSleepBean)
            }
        }
    }

    /**
     * Nap data, both today's and historical, is ignored.
     */
    override fun onTodayNapData(napBean: WatchSleepListBean) {
    }

    override fun onHistoryNapData(napBeans: List<WatchSleepListBean>) {
    }

    override fun onSleepChange(sleepList: WatchSleepListBean) {
        if (sleepList.sleepList.isEmpty()) {
            device.log("onSleepChange, sleepList is empty")
            return
        }
        device.log(
            "onSleepChange, date: ${
                SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss",
                    Locale.US
                ).format(Date(sleepList.date.time))
            }, sleepList = $sleepList"
        )
        // Unlike the history path, this inserts without first checking for a row on the same day,
        // and the row stays incomplete.
        val tranSleepListEntity = device.toSleepListEntity(sleepList, false)
        device.log("onSleepChange, date: ${SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(sleepList.date.time))}, tranSleepListEntity = $tranSleepListEntity")
        HealthDataBase.getInstance().watchSleepListDao().insert(tranSleepListEntity)
    }
}
