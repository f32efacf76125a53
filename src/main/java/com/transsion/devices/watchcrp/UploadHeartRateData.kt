/*
 * Uploads the given heart-rate list, then sweeps every stored heart-rate list older than
 * yesterday's start. Each of those is uploaded and then updated in the database as complete.
 */
package com.transsion.devices.watchcrp

import com.transsion.common.api.UserRepository
import com.transsion.common.db.HealthDataBase
import com.transsion.common.db.entity.WatchHeartRateListEntity
import com.transsion.common.utils.LogUtil

suspend fun uploadHeartRateData(
    heartRateListEntity: WatchHeartRateListEntity,
    connection: CrpWatchConnection
) {
    LogUtil.logVerbose("${connection.logTag}, upload yesterday heart rate data!!!")
    UserRepository.uploadHeartRate(heartRateListEntity)

    val heartRateList = HealthDataBase.getInstance().watchHeartRateListDao().queryBefore(connection.yesterdayStartTime)
    // When no older lists are stored, only the given list is uploaded.
    if (heartRateList.isNullOrEmpty()) return
    LogUtil.logVerbose("${connection.logTag}, upload the days before yesterday heart rate data!!!")
    heartRateList.forEach {
        // The complete flag is set before upload, and the row is stored through update once the
        // upload call has returned.
        it.complete = true
        UserRepository.uploadHeartRate(it)
        HealthDataBase.getInstance().watchHeartRateListDao().update(it)
    }
}
