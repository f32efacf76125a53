/*
 * Declares the Room database at schema version 1 over the four entity tables listed in the
 * annotation. It gives callers one DAO accessor per table, and all queries on that table go
 * through that accessor.
 */
package com.pritezo.melritec.sdk.cache

import androidx.room.Database
import androidx.room.RoomDatabase
import app.melritec.data.HeartRateDao
import dao.OxygenDao
import app.melritec.data.SleepDao
import app.melritec.data.StepDao
import app.melritec.data.FcHeartRateEntity
import app.melritec.data.FcOxygenEntity
import app.melritec.data.FcSleepEntity
import app.melritec.data.FcStepEntity
import nullness.NonNull

@Database(
    entities = [
        FcStepEntity::class,
        FcSleepEntity::class,
        FcHeartRateEntity::class,
        FcOxygenEntity::class,
    ], version = 1
)
abstract class FcDatabase : RoomDatabase() {
    @NonNull
    abstract fun stepDao(): StepDao

    @NonNull
    abstract fun sleepDao(): SleepDao

    @NonNull
    abstract fun heartRateDao(): HeartRateDao

    @NonNull
    abstract fun oxygenDao(): OxygenDao
}
