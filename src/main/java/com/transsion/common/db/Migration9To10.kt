/*
 * Creates two tables for version 10: ExtraSportEntity, one row per startTime, and WholePlanEntity,
 * one row per mStartTime. IF NOT EXISTS lets a rerun pass; nothing is caught, so any other error
 * fails the migration.
 */
package com.transsion.common.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.transsion.common.utils.LogUtil

class Migration9To10 : Migration(9, 10) {
    override fun migrate(database: SupportSQLiteDatabase) {
        LogUtil.logInfo("migrate 9-10")
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `ExtraSportEntity` (`type` INTEGER NOT NULL, `startTime` " +
                    "INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `duration` INTEGER NOT NULL, " +
                    "`calories` INTEGER NOT NULL, PRIMARY KEY(`startTime`))"
        )

        // mPlanDayList and mExerciseDay are the only nullable columns.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `WholePlanEntity` (`mStartTime` INTEGER PRIMARY KEY " +
                    "NOT NULL, " +
                    "" +
                    "`mEndTime` INTEGER NOT NULL, `mPlanDayList` TEXT, `mTimeGoal` INTEGER NOT " +
                    "NULL, `mWeightGoal` REAL NOT NULL, `mExerciseDay` TEXT, `mGoalType` INTEGER " +
                    "NOT NULL, `mIsRemind` INTEGER NOT NULL, `mRemindTime` INTEGER NOT NULL)"
        )
    }
}
