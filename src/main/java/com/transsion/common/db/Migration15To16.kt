/*
 * Adds dialType and id columns, both defaulting to 0, to WatchDownloadDialEntity for version 16.
 */
package com.transsion.common.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.transsion.common.utils.LogUtil

class Migration15To16 : Migration(15, 16) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Errors are swallowed. If the dialType ALTER fails, for example because the column
        // exists, the id ALTER is skipped too; Migration16To17 re-checks dialType later.
        runCatching {
            LogUtil.logInfo("migrate 15-16")
            db.execSQL(
                "ALTER TABLE `WatchDownloadDialEntity` ADD COLUMN dialType INTEGER " +
                        "NOT NULL DEFAULT 0"
            )
            db.execSQL(
                "ALTER TABLE `WatchDownloadDialEntity` ADD COLUMN id INTEGER " +
                        "NOT NULL DEFAULT 0"
            )
        }
    }

}
