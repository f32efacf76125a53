/*
 * Creates ThreeCircleEntity, keyed by startDate, and ThreeCircleGoalEntity, keyed by nowDay, for
 * version 8.
 */
package com.transsion.common.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration7To8 : Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Errors are swallowed, so Room records version 8 even if a table could not be created; IF
        // NOT EXISTS lets existing tables pass.
        runCatching {
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `ThreeCircleEntity` (`startDate` INTEGER NOT NULL, `steps` Text NOT NUll, " +
                        "`calories` Text NOT NUll, `durations` Text NOT NUll, `stepGoal` INTEGER NOT NULL, " +
                        "`caloriesGoal` INTEGER NOT NULL, `durationsGoal` INTEGER NOT NULL," +
                        "`complete` INTEGER NOT NUll, PRIMARY KEY(`startDate`))"
            )

            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `ThreeCircleGoalEntity` (`nowDay` INTEGER NOT NULL, `stepNumberOfCompliance` INTEGER NOT NUll, " +
                        " `caloriesGoal` INTEGER NOT NUll, `sportDurationGoal` INTEGER NOT NUll, PRIMARY KEY(`nowDay`))"
            )
        }
    }

}
