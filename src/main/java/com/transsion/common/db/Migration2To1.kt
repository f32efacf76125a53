/*
 * Downgrades DataEntity to version 1 by copying it to temp, recreating it with eight columns and
 * copying those back, which discards hasPhoneSportFlag.
 */
package com.transsion.common.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.transsion.common.utils.LogUtil

class Migration2To1 : Migration(2, 1) {
    override fun migrate(database: SupportSQLiteDatabase) {
        LogUtil.logInfo("migrate 2-1")
        // Fails if a table named temp already exists.
        database.execSQL("CREATE TABLE 'temp' as select * from `DataEntity`")
        database.execSQL("DROP TABLE  `DataEntity` ")

        val sql =
            "CREATE TABLE `DataEntity` (month text primary Key NOT NUll, hasWeight INTEGER NOT NUll " + ",hasPhoneStep INTEGER NOT NUll" + ",hasPhoneSport INTEGER NOT NUll" + ",hasWatchStep INTEGER NOT NUll " + ",hasWatchHeartRate INTEGER NOT NUll " + ",hasWatchSleep INTEGER NOT NUll" + ",hasWatchSport INTEGER NOT NUll" + ") "

        database.execSQL(sql)

        // Columns are named on both sides. month remains the primary key, so each month keeps one
        // row.
        database.execSQL("INSERT INTO 'DataEntity' " + "(month, hasWeight," + "hasPhoneStep," + "hasPhoneSport," + "hasWatchStep," + "hasWatchHeartRate," + "hasWatchSleep," + "hasWatchSport) " + "SELECT month," + "hasWeight," + "hasPhoneStep," + "hasPhoneSport," + "hasWatchStep," + "hasWatchHeartRate," + "hasWatchSleep," + "hasWatchSport FROM 'temp'")
        database.execSQL("DROP TABLE 'temp'")
    }
}
