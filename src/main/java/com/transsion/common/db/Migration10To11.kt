/*
 * Adds the hasExtraSport flag to DataEntity for version 11 when the column is not already there,
 * filling existing rows with 0.
 */
package com.transsion.common.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.transsion.common.utils.LogUtil

class Migration10To11 : Migration(10, 11) {
    override fun migrate(database: SupportSQLiteDatabase) {
        LogUtil.logInfo("migrate 10-11")
        // runCatching swallows any error, so Room still records version 11 even if the ALTER
        // fails.
        runCatching {
            val isExistSportColumn =
                HealthDataBase.columnExists(database, "DataEntity", "hasExtraSport")
            if (!isExistSportColumn) {
                database.execSQL(
                    "ALTER TABLE `DataEntity` ADD COLUMN hasExtraSport INTEGER NOT NULL DEFAULT 0"
                )
            }
        }
    }
}
