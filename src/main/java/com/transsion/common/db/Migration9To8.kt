/*
 * Downgrades MotionRecordEntity to version 8 with the temp-copy sequence, bringing back an
 * AUTOINCREMENT id primary key so mStartTime no longer has to be unique.
 */
package com.transsion.common.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.transsion.common.utils.LogUtil

class Migration9To8 : Migration(9, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
        LogUtil.logInfo("migrate 9-8")
        // Fails if a table named temp already exists.
        database.execSQL("CREATE TABLE  `temp` as select * from `MotionRecordEntity`")
        database.execSQL("DROP TABLE `MotionRecordEntity`")
        database.execSQL(
            "CREATE TABLE `MotionRecordEntity` (`type` INTEGER NOT NULL, `mStartTime` INTEGER " +
                    " NOT NULL, `mDurationInSecond` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY " +
                    "AUTOINCREMENT NOT NULL, `mTotalDistance` INTEGER NOT NULL, `mGpsTrackers` " +
                    "TEXT NOT NULL, `mTrackerFilePath` TEXT, `mRemoteTrackerUrl` TEXT, " +
                    "`mRemotePerRecordsUrl` TEXT, `mCalories` INTEGER NOT NULL, `mStepCount` " +
                    "INTEGER NOT NULL, `mEndTime` INTEGER NOT NULL, `oneKmRecords` TEXT)"
        )
        // Selecting NULL for id makes SQLite assign a fresh id to each row. In the new, empty
        // table the copied rows get 1, 2, 3 and so on, in the order the SELECT returns them,
        // because the version 9 table holds no id.
        database.execSQL(
            "INSERT INTO `MotionRecordEntity` (`type`," +
                    " `mStartTime` ," +
                    " `mDurationInSecond` ," +
                    " `mTotalDistance` ," +
                    " `mGpsTrackers` ," +
                    " `mTrackerFilePath`," +
                    " `mRemoteTrackerUrl` ," +
                    " `mRemotePerRecordsUrl` ," +
                    " `mCalories` ," +
                    " `mStepCount` ," +
                    " `mEndTime` ," +
                    " `oneKmRecords`,`id`) " +
                    " SELECT " +
                    "`type`, " +
                    "`mStartTime` , " +
                    "`mDurationInSecond` , " +
                    "`mTotalDistance` , " +
                    "`mGpsTrackers` , " +
                    "`mTrackerFilePath`, " +
                    "`mRemoteTrackerUrl` , " +
                    "`mRemotePerRecordsUrl` , " +
                    "`mCalories` , " +
                    "`mStepCount` , " +
                    "`mEndTime` , " +
                    "`oneKmRecords`, NULL FROM `temp`"
        )
        // Dropped after the copy back succeeds.
        database.execSQL("DROP TABLE `temp`")
    }
}
