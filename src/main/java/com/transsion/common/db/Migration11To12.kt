/*
 * Adds the nullable aodFileAddress column to WatchDownloadDialEntity for version 12, skipping the
 * step when the column already exists.
 */
package com.transsion.common.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.transsion.common.utils.LogUtil

class Migration11To12 : Migration(11, 12) {
    override fun migrate(database: SupportSQLiteDatabase) {
        LogUtil.logInfo("migrate 11-12")
        // Errors are caught and dropped. If WatchDownloadDialEntity is missing, columnExists
        // returns false, the ALTER throws, and the migration still completes.
        runCatching {
            val isExistColumn = HealthDataBase.columnExists(
                database,
                "WatchDownloadDialEntity",
                "aodFileAddress"
            )
            LogUtil.logDebug("Migration(11, 12), isExist = $isExistColumn")
            if (!isExistColumn) {
                database.execSQL(
                    "ALTER TABLE `WatchDownloadDialEntity` ADD COLUMN " +
                            "aodFileAddress TEXT"
                )
            }
        }
    }
}
