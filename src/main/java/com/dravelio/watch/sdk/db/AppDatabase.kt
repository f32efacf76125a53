package com.dravelio.watch.sdk.db

import androidx.room.Database
import androidx.room.RoomDatabase
import dao.BloodOxygenStore
import entity.BloodOxygenRecord

/** The CRP watches' local readings; Room builds AppDatabase_Impl for it. */
@Database(entities = [BloodOxygenRecord::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun getDao(): BloodOxygenStore
}
