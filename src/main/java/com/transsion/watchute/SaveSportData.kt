/*
 * Saves one synced sport record unless it duplicates a stored one, then uploads any record that
 * was saved.
 */
package com.transsion.watchute

import com.transsion.common.api.UserRepository
import com.transsion.common.db.HealthDataBase
import com.transsion.common.db.entity.WatchSportListEntity
import com.transsion.common.utils.LogUtil

internal suspend fun saveSportData(list: WatchSportListEntity) {
    var isExist = false
    val database = HealthDataBase.instance.watchSportDao()
    val entity = database.findByTime(list.startTime)
    // A duplicate needs a stored row with the same start time plus equal mac, calories and end
    // time. Any difference, such as in calories alone, leads to an upsert and upload.
    if (entity != null) {
        if (list.mac == entity.mac) {
            if (list.calories == entity.calories) {
                if (list.endTime == entity.endTime) {
                    isExist = true
                }
            }
        }
    }
    if (!isExist) {
        database.upsert(list)
        UserRepository.uploadWatchSport(list)
    }
    LogUtil.logInfo("WatchUteConnection,saveSportData $list exist = $isExist")
}
