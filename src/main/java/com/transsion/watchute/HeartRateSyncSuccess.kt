/*
 * Filters synced heart-rate records, dropping those that contain only zero readings. It then
 * stores each remaining record in the local database and uploads it.
 */
package com.transsion.watchute

import com.transsion.common.api.UserRepository
import com.transsion.common.db.HealthDataBase
import com.transsion.common.db.entity.WatchHeartRateListEntity
import com.transsion.common.utils.LogUtil

internal suspend fun heartRateSyncSuccess(maps: Map<Long, WatchHeartRateListEntity>) {
    val list = mutableListOf<WatchHeartRateListEntity>()
    for (entityList in maps.values) {
        // The flag starts true, so a record with an empty heartRateList is treated as all-zero and
        // dropped.
        var isIllegalData = true
        for (watchHeartRateEntity in entityList.heartRateList) {
            // Any single nonzero value keeps the record; for example, [0, 72, 0] is kept and [0,
            // 0, 0] is dropped.
            if (watchHeartRateEntity.toInt() != 0) {
                isIllegalData = false
            }
        }
        if (isIllegalData) {
            LogUtil.logInfo("WatchUteConnection,onHeartRateSyncSuccess find zero data")
        }
        if (!isIllegalData) {
            list.add(entityList)
        }
    }
    for (entityList in list) {
        LogUtil.logInfo(
            "WatchUteConnection, onHeartRateSyncSuccess() heartRateList.size: "
                    + entityList.heartRateList.size + ", heartRateList: " + entityList + ".heartRateList"
        )
        // Records are inserted and then uploaded one by one, in the iteration order of the map's
        // values.
        HealthDataBase.instance.watchHeartRateListDao().insert(entityList)
        UserRepository.uploadHeartRate(entityList)
    }
}
