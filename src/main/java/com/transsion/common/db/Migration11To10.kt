/*
 * Downgrades DataEntity to its version 10 shape with a copy, drop, recreate and copy-back
 * sequence. This removes columns without using ALTER TABLE DROP COLUMN, and month remains the
 * primary key throughout.
 */
package com.transsion.common.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.transsion.common.utils.LogUtil

class Migration11To10 : Migration(11, 10) {
    override fun migrate(database: SupportSQLiteDatabase) {
        LogUtil.logInfo("migrate 11-10")
        // temp keeps every current column, including hasExtraSport and any phone flags, but only
        // the columns named below are copied back, so the rest are discarded. A leftover table
        // named temp makes this CREATE fail.
        database.execSQL("CREATE TABLE 'temp' as select * from `DataEntity`")
        database.execSQL("DROP TABLE `DataEntity`")
        // Eleven columns, all NOT NULL, with month as the primary key, so each month keeps one
        // row.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `DataEntity` (`month` TEXT NOT NULL, `hasWeight` " +
                    "INTEGER " +
                    "NOT NULL, `hasPhoneStep` INTEGER NOT NULL, `hasPhoneSport` INTEGER NOT NULL, " +
                    "`hasPhoneSportFlag` INTEGER NOT NULL, `hasWatchStep` INTEGER NOT NULL," +
                    "`hasWatchHeartRate` INTEGER NOT NULL, `hasWatchSleep` INTEGER NOT NULL, " +
                    "`hasWatchSport` INTEGER NOT NULL, " +
                    " `hasWatchBloodOxygen` INTEGER NOT NULL, " +
                    "`hasWatchTemperature` INTEGER NOT NULL, PRIMARY KEY(`month`))"
        )
        database.execSQL(
            "INSERT INTO `DataEntity` (`month` , `hasWeight` , `hasPhoneStep` , " +
                    "`hasPhoneSport`, `hasPhoneSportFlag` , `hasWatchStep` , " +
                    "`hasWatchHeartRate` , `hasWatchSleep` , " +
                    "`hasWatchSport` , `hasWatchBloodOxygen`, `hasWatchTemperature`, `month`) " +
                    "SELECT " +
                    "`month` , `hasWeight` , `hasPhoneStep` , `hasPhoneSport`, `hasPhoneSportFlag` " +
                    ", `hasWatchStep` , `hasWatchHeartRate` , `hasWatchSleep` , `hasWatchSport` " +
                    ", `hasWatchBloodOxygen`, `hasWatchTemperature`, `month` FROM " +
                    " `temp`"
        )
        // Dropped last, only after the copy back has succeeded.
        database.execSQL("DROP TABLE 'temp'")
    }
}
