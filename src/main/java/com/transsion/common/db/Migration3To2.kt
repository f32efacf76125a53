/*
 * Downgrades to version 2. Drops eight tables introduced or rebuilt at version 3, recreates the
 * four watch list tables empty in their version 2 layout, and rebuilds MotionRecordEntity and
 * DataEntity via temp copies to shed their version 3 columns. City is dropped and not recreated.
 * Each plain DROP throws when its table is missing, so this expects a full version 3 schema.
 */
package com.transsion.common.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Every statement runs unguarded, so the first failure aborts the downgrade.
 */
class Migration3To2 : Migration(3, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Rows in the four watch list tables are discarded; the tables are recreated empty below.
        database.execSQL("drop table  `WatchSportListEntity` ")
        database.execSQL("drop table  `WatchHeartRateListEntity` ")
        database.execSQL("drop table  `WatchSleepListEntity` ")
        database.execSQL("drop table  `WatchStepListEntity` ")

        // These four tables have no version 2 layout and are not recreated.
        database.execSQL("drop table  `WatchBloodOxygenEntity`")
        database.execSQL("drop table  `WatchTempEntity`")
        database.execSQL("drop table  `DeviceHistoryEntity`")
        database.execSQL("drop table  `WatchDownloadDialEntity`")

        /**
         * 将数据存在表 WatchHeartRateListEntity ，WatchSleepListEntity，WatchStepListEntity中
         */
        //心率
        database.execSQL("create table `WatchHeartRateListEntity` " +
                "(time INTEGER NOT NUll, " +
                "heartRateList Text NOT NUll " +
                ",mac text NOT NUll" +
                ",complete INTEGER NOT NUll" +
                ", date TEXT" +
                ", id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL" +
                ") ")

        //睡眠
        database.execSQL("create table `WatchSleepListEntity` " +
                "(time INTEGER NOT NUll, " +
                "sleepList Text NOT NUll " +
                ",mac text NOT NUll" +
                ",complete INTEGER NOT NUll" +
                ", date TEXT" +
                ", id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL" +
                ") ")

        //步数
        database.execSQL("create table `WatchStepListEntity` " +
                "(time INTEGER NOT NUll, " +
                "stepList Text NOT NUll " +
                ",mac text NOT NUll" +
                ",complete INTEGER NOT NUll" +
                ", date TEXT" +
                ", id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL" +
                ") ")

        //运动
        database.execSQL("create table  `WatchSportListEntity` " +
                "(`startTime` INTEGER NOT NULL, " +
                "`endTime` INTEGER NOT NULL, " +
                "`validTime` INTEGER NOT NULL, " +
                "`type` INTEGER NOT NULL, " +
                "`steps` INTEGER NOT NULL, " +
                "`distance` INTEGER NOT NULL, " +
                "`calories` INTEGER NOT NULL, " +
                "`heartRateList` TEXT, " +
                "`mac` TEXT NOT NULL, " +
                "id INTEGER NOT NULL," +
                "PRIMARY KEY(`id`)" +
                ")")


        /**
         * 将数据存在表 MotionRecordEntity 中
         */
        database.execSQL("create table 'temp1' as select * from `MotionRecordEntity`")
        // The temp1 copy taken just before holds every row and column, including mEndTime. A
        // leftover temp1 table would have made that CREATE fail.
        database.execSQL("drop table  `MotionRecordEntity` ")
        // id returns as the AUTOINCREMENT primary key, and mEndTime is not part of this layout.
        database.execSQL("CREATE TABLE `MotionRecordEntity` (`type` INTEGER NOT NULL, `mStartTime` INTEGER " +
                "NOT NULL, `mDurationInSecond` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT " +
                "NOT NULL, `mTotalDistance` INTEGER NOT NULL, `mGpsTrackers` TEXT NOT NULL, `mTrackerFilePath` TEXT, " +
                "`mRemoteTrackerUrl` TEXT, `mCalories` INTEGER NOT NULL, `mStepCount` INTEGER NOT NULL)")
        // id values are copied explicitly, so existing record ids survive the rebuild, while
        // mEndTime values are discarded.
        database.execSQL("INSERT INTO 'MotionRecordEntity' " +
                "(`type`," +
                "`mStartTime`," +
                "`mDurationInSecond`," +
                "`id`," +
                "`mTotalDistance`," +
                "`mGpsTrackers`," +
                "`mTrackerFilePath`," +
                "`mRemoteTrackerUrl`," +
                "`mCalories`," +
                "`mStepCount`) " +
                "SELECT " +
                "`type`," +
                "`mStartTime`," +
                "`mDurationInSecond`," +
                "`id`," +
                "`mTotalDistance`," +
                "`mGpsTrackers`," +
                "`mTrackerFilePath`," +
                "`mRemoteTrackerUrl`," +
                "`mCalories`," +
                "`mStepCount` " +
                "FROM 'temp1'")
        // Dropped only after the copy back has succeeded.
        database.execSQL("drop table 'temp1'")

        /**
         * 将数据存在表 DataEntity 中
         */
        database.execSQL("create table 'temp' as select * from `DataEntity`")
        // DataEntity is rebuilt the same way; temp, created just above, holds its version 3 rows.
        database.execSQL("drop table  `DataEntity` ")
        // City has no version 2 layout and is not recreated.
        database.execSQL("drop table  `City`")
        // hasPhoneSportFlag keeps its default of 0, and hasWatchBloodOxygen and
        // hasWatchTemperature are left out.
        database.execSQL("create table `DataEntity` " +
                "(month text primary Key NOT NUll, " +
                "hasWeight INTEGER NOT NUll " +
                ",hasPhoneStep INTEGER NOT NUll" +
                ",hasPhoneSport INTEGER NOT NUll" +
                ",hasPhoneSportFlag INTEGER NOT NUll default 0" +
                ",hasWatchStep INTEGER NOT NUll " +
                ",hasWatchHeartRate INTEGER NOT NUll " +
                ",hasWatchSleep INTEGER NOT NUll" +
                ",hasWatchSport INTEGER NOT NUll" +
                ") ")
        // Nine named columns are copied back; the two watch flags are dropped along with temp.
        database.execSQL("INSERT INTO 'DataEntity' (month, hasWeight," +
                "hasPhoneStep," +
                "hasPhoneSport," +
                "hasPhoneSportFlag," +
                "hasWatchStep," +
                "hasWatchHeartRate," +
                "hasWatchSleep," +
                "hasWatchSport) " +
                "SELECT month," +
                "hasWeight," +
                "hasPhoneStep," +
                "hasPhoneSport," +
                "hasPhoneSportFlag," +
                "hasWatchStep," +
                "hasWatchHeartRate," +
                "hasWatchSleep," +
                "hasWatchSport FROM 'temp'")
        // Dropped after the copy back succeeds.
        database.execSQL("drop table 'temp'")
    }

}
