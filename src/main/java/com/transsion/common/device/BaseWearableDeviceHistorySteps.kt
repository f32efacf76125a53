/*
 * Stores step history from the watch, one database row per day. Each bean must hold exactly 24
 * non-negative counts with at least one above zero. Its date is truncated to local midnight and
 * used as the row key, and an existing row is reused when found. A row is written and uploaded
 * only on the call that first marks it complete.
 */
package com.transsion.common.device

import com.transsion.common.api.UserRepository
import com.transsion.common.db.HealthDataBase
import com.transsion.common.db.entity.WatchStepListEntity
import com.transsion.common.utils.IdUtil
import com.transsion.wearablelinksdk.bean.WatchStepBean
import java.util.Calendar

internal suspend fun handleHistoryStepsData(
    stepBeans: List<WatchStepBean>,
    device: BaseWearableDevice
) {
    stepBeans.forEach {
        if (it.stepsArray.isEmpty() || it.stepsArray.size != 24) {
            return@forEach
        }
        val stepsArray = it.stepsArray
        // A single negative entry rejects the whole day, and an all-zero array is skipped too.
        if (!stepsArray.all { it >= 0 }) {
            return@forEach
        }
        if (!stepsArray.any { it > 0 }) {
            return@forEach
        }
        // Hour and minute are zeroed here, and seconds and milliseconds are zeroed in the next
        // call, so 14:37:12.500 becomes 00:00:00.000 of the same day.
        val calendar = Calendar.getInstance().apply {
            timeInMillis = it.date
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
        }
        val time = DeviceDataUtils.calendarToMillis(calendar, Calendar.SECOND, 0, Calendar.MILLISECOND, 0)
        val tranStepEntity =
            HealthDataBase.getInstance().watchStepListDao().queryByDate(time)
                ?: WatchStepListEntity(
                    time,
                    device.classicMac,
                    stepsArray.toList(),
                    false,
                    device.getDeviceName(),
                    did = IdUtil.getDid()
                )
        tranStepEntity.stepList = stepsArray.toList()
        // A row that is already complete has its list replaced only in memory and is never written
        // or uploaded again.
        if (!tranStepEntity.complete) {
            tranStepEntity.complete = true
            device.log("onHistoryStepsData, tranStepEntity = $tranStepEntity")
            HealthDataBase.getInstance().watchStepListDao().insertOrUpdate(tranStepEntity)
            UserRepository.uploadWatchStep(tranStepEntity)
        }
    }
}
