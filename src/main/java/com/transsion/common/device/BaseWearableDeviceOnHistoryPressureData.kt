/*
 * Stores each day's watch pressure readings in the local database and uploads them to the cloud
 * record endpoint. Each bean is skipped if its list is empty, has any negative value, or is all
 * zero. Otherwise its date is normalised to the start of its day, and it is merged into that day's
 * existing row or a new one. Only a row not yet marked complete is then marked complete, saved and
 * uploaded, so a day already complete is neither saved nor sent again.
 */
package com.transsion.common.device

import com.transsion.common.bean.WatchPressureItem
import com.transsion.common.db.HealthDataBase
import com.transsion.common.db.entity.WatchPressureEntity
import com.transsion.common.global.Contants
import com.transsion.common.utils.CloudUploadRequest
import com.transsion.common.utils.IdUtil
import com.transsion.wearablelinksdk.bean.WatchPressureBean
import java.util.Calendar

suspend fun BaseWearableDevice.uploadPressureHistory(pressureInfos: List<WatchPressureBean>) {
    for (pressureInfo in pressureInfos) {
        // A list with any negative reading is treated as invalid and skipped whole.
        if (pressureInfo.pressureList.isEmpty() || pressureInfo.pressureList.any { it < 0 }) {
            continue
        }
        // 只有出现一个不为0的，才上传
        if (pressureInfo.pressureList.all { it == 0 }) {
            continue
        }
        var timeInterval = pressureInfo.timeInterval
        // Without an interval, the 1440 minutes of a day are spread over the samples. For example,
        // 48 samples give 30. Integer division drops any remainder.
        if (timeInterval <= 0) {
            // 没有给间隔时间，临时算出一个
            timeInterval = 1440 / pressureInfo.pressureList.size
        }
        // Start of the day the data belongs to
        val pressureCal = Calendar.getInstance().also {
            // Zeroing the time fields maps every bean of one day to a single key, local midnight.
            it.time = pressureInfo.date
            it.set(Calendar.HOUR_OF_DAY, 0)
            it.set(Calendar.MINUTE, 0)
            it.set(Calendar.SECOND, 0)
            it.set(Calendar.MILLISECOND, 0)
        }.timeInMillis

        var pressureEntity = HealthDataBase.getInstance().watchPressureDao()
            .getByDate(pressureCal)
        if (pressureEntity == null) {
            pressureEntity = WatchPressureEntity(
                date = pressureCal,
                pressureList = pressureInfo.pressureList.toMutableList(),
                complete = false,
                intervalTime = timeInterval,
                did =  IdUtil.getDid()
            )
        } else {
            // The new list replaces the stored readings rather than merging with them.
            pressureEntity.did =  IdUtil.getDid()
            pressureEntity.pressureList = pressureInfo.pressureList.toMutableList()
        }
        // A complete row stays unsaved here, so its replaced readings are not persisted.
        if (!pressureEntity.complete) {
            pressureEntity.complete = true
            pressureEntity.intervalTime = timeInterval
            HealthDataBase.getInstance().watchPressureDao().save(pressureEntity)
            log("onHistoryPressureData()#uploadPressureListData, pressureEntity: $pressureEntity")

            // 做cloud接口的同步上传逻辑
            val dateStr = Contants.getDateFormat().format(pressureEntity.date)
            // The body takes the formatted day, readings, interval and device id from the entity
            // just saved.
            val request = CloudUploadRequest("health/pressure/monitoring/record")
            request.prepareBody(
                WatchPressureItem(
                    recordDate = dateStr,
                    recordList = pressureEntity.pressureList,
                    interval = pressureEntity.intervalTime,
                    did = pressureEntity.did
                )
            )
            // This runs once per newly completed day, so a batch of several days sends several
            // requests.
            request.upload()
        }
    }
}
