/*
 * Saves yesterday's hourly steps, unless the caller marks the list invalid. It then uploads every
 * stored step list that starts before today. Each of those lists is marked complete and saved
 * again before it is sent.
 */
package com.transsion.devices.watchcrp

import com.transsion.common.api.UserRepository
import com.transsion.common.db.HealthDataBase
import com.transsion.common.db.entity.WatchStepListEntity
import com.transsion.common.utils.LogUtil

suspend fun uploadPastStepData(
    stepsOneHour: List<Int>,
    isInvalidStepsList: Boolean,
    connection: CrpWatchConnection
) {
    // When the list is invalid, no row is written for yesterday, but older stored lists are still
    // uploaded.
    if (!isInvalidStepsList) {
        val stepListEntityOfYesterday =
            HealthDataBase.getInstance().watchStepListDao().queryByStartTime(connection.yesterdayStartTime) ?: WatchStepListEntity(
                connection.yesterdayStartTime,
                connection.deviceAddress,
                stepsOneHour,
                false,
                connection.deviceName
            )
        // An existing row for yesterday has its buckets replaced by the new list.
        stepListEntityOfYesterday.stepList = stepsOneHour
        // A stored row with an empty device name takes the connection's name.
        if (stepListEntityOfYesterday.deviceName.isEmpty()) stepListEntityOfYesterday.deviceName =
            connection.deviceName
        HealthDataBase.getInstance().watchStepListDao().insert(stepListEntityOfYesterday)
        LogUtil.logVerbose("${connection.logTag}, upload yesterday step data!!!")
    }
    val stepList = HealthDataBase.getInstance().watchStepListDao().queryBefore(connection.todayStartTime)
    if (stepList.isNullOrEmpty()) return
    LogUtil.logVerbose("${connection.logTag}, upload the days before today step data!!!")
    stepList.forEach {
        // Each row is saved as complete before its upload call is made.
        it.complete = true
        HealthDataBase.getInstance().watchStepListDao().insert(it)
        UserRepository.uploadWatchStep(it)
    }
}
