/*
 * Rebuilds MotionRecordEntity for version 9 so that mStartTime becomes the primary key and the id
 * column goes away. Rows move through a temp table: copy out, drop, recreate, copy back, drop
 * temp.
 */
package com.transsion.common.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.transsion.common.utils.LogUtil

class Migration8To9 : Migration(8, 9) {
    override fun migrate(database: SupportSQLiteDatabase) {
        LogUtil.logInfo("migrate 8-9")
        // Fails if a table named temp already exists.
        database.execSQL("CREATE TABLE 'temp' as select * from `MotionRecordEntity`")
        database.execSQL("DROP TABLE `MotionRecordEntity`")
        // The source table must already have mRemotePerRecordsUrl, mEndTime and oneKmRecords,
        // added by earlier migrations, or the INSERT below throws.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `MotionRecordEntity` (`type` INTEGER NOT NULL, " +
                    "`mStartTime` INTEGER PRIMARY KEY NOT NULL, " +
                    "`mDurationInSecond` INTEGER NOT NULL, " +
                    "`mTotalDistance` INTEGER NOT NULL, " +
                    "`mGpsTrackers` TEXT NOT NULL, " +
                    "`mTrackerFilePath` TEXT, " +
                    "`mRemoteTrackerUrl` TEXT, " +
                    "`mRemotePerRecordsUrl` TEXT, " +
                    "`mCalories` INTEGER NOT NULL, " +
                    "`mStepCount` INTEGER NOT NULL, " +
                    "`mEndTime` INTEGER NOT NULL, " +
                    "`oneKmRecords` TEXT)"
        )
        // mStartTime is now unique, so two records with the same start time make this INSERT fail
        // with a constraint error and the migration throws. id is not listed, so its values are
        // dropped.
        database.execSQL(
            "INSERT INTO `MotionRecordEntity` (" +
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
                    "`oneKmRecords`) " +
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
                    "`oneKmRecords` FROM " +
                    " `temp`"
        )
        // Dropped after the copy back succeeds.
        database.execSQL("DROP TABLE 'temp'")
    }
}
