/*
 * Stores one synced sleep record in the local database and then uploads it, with the insert before
 * the upload.
 */
package com.transsion.watchute

import com.transsion.common.api.UserRepository
import com.transsion.common.db.HealthDataBase
import com.transsion.common.db.entity.WatchSleepListEntity

/**
 * Sleep data sync success
 */
internal suspend fun sleepSyncSuccess(entity: WatchSleepListEntity) {
    val db = HealthDataBase.instance.watchSleepListDao()
    db.insert(entity)
    UserRepository.uploadSleep(entity)
}
