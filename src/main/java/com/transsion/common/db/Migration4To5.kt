/*
 * Adds downloadTime, default 0, to WatchDownloadDialEntity for version 5. Any failure, such as the
 * column already existing, is swallowed.
 */
package com.transsion.common.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration4To5 : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        runCatching {
            database.execSQL(
                "ALTER TABLE `WatchDownloadDialEntity` ADD COLUMN downloadTime " +
                        "INTEGER NOT NULL DEFAULT 0"
            )
        }
    }

}
