/*
 * Downgrades to 13 by dropping the three heart/blood tables and rebuilding DataEntity without
 * hasPhoneHeartRate and hasPhoneBloodOxygen.
 */
package com.transsion.common.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.transsion.common.utils.LogUtil

class Migration14To13 : Migration(14, 13) {
    override fun migrate(database: SupportSQLiteDatabase) {
        LogUtil.logInfo("migrate 14-13")
        // Plain DROP TABLE throws when a table is missing, so all three must exist for the
        // downgrade to complete.
        database.execSQL("DROP TABLE `PhoneHeartRateEntity`")
        database.execSQL("DROP TABLE `PhoneBloodOxygenEntity`")
        database.execSQL("DROP TABLE `HeartBloodTagEntity`")

        // Copying out, dropping, recreating and copying back is how the two phone flag columns are
        // removed. A leftover table named temp makes this CREATE fail.
        database.execSQL("CREATE TABLE 'temp' as select * from `DataEntity`")
        database.execSQL("DROP TABLE `DataEntity`")
        // Twelve NOT NULL columns with month as the primary key; hasExtraSport from version 11 is
        // kept.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `DataEntity` (`month` TEXT NOT NULL, `hasWeight` INTEGER " +
                    "NOT NULL, `hasPhoneStep` INTEGER NOT NULL, `hasPhoneSport` INTEGER NOT NULL," +
                    " " +
                    "`hasPhoneSportFlag` INTEGER NOT NULL, `hasWatchStep` INTEGER NOT NULL," +
                    "`hasWatchHeartRate` INTEGER NOT NULL, `hasWatchSleep` INTEGER NOT NULL, " +
                    "`hasWatchSport` INTEGER NOT NULL, " +
                    " `hasWatchBloodOxygen` INTEGER NOT NULL, " +
                    "`hasWatchTemperature` INTEGER NOT NULL, `hasExtraSport` INTEGER NOT NULL, PRIMARY KEY(`month`))"
        )
        // Only the twelve listed columns are copied, so the two phone flags are discarded with
        // temp.
        database.execSQL(
            "INSERT INTO `DataEntity` (`month` , `hasWeight` , `hasPhoneStep` , `hasPhoneSport`," +
                    " " +
                    "`hasPhoneSportFlag` , `hasWatchStep` , `hasWatchHeartRate` , " +
                    "`hasWatchSleep` , " +
                    "`hasWatchSport` , `hasWatchBloodOxygen`, `hasWatchTemperature`,`hasExtraSport`" +
                    ") SELECT " +
                    "`month` , `hasWeight` , `hasPhoneStep` , `hasPhoneSport`, `hasPhoneSportFlag` " +
                    ", `hasWatchStep` , `hasWatchHeartRate` , `hasWatchSleep` , `hasWatchSport` , " +
                    "`hasWatchBloodOxygen`, `hasWatchTemperature`, `hasExtraSport` FROM " +
                    " `temp`"
        )
        database.execSQL("DROP TABLE 'temp'")
    }
}
