/*
 * Creates AiWatchHistoryEntity for version 17 and adds dialType and id to WatchDownloadDialEntity
 * when Migration15To16 did not.
 */
package com.transsion.common.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.transsion.common.utils.LogUtil

class Migration16To17 : Migration(16, 17) {
    override fun migrate(database: SupportSQLiteDatabase) {
        LogUtil.logInfo("migrate 16-17")
        // id is AUTOINCREMENT, so SQLite assigns 1, 2, 3 to rows inserted without an id and never
        // reuses a deleted one.
        database.execSQL("CREATE TABLE IF NOT EXISTS `AiWatchHistoryEntity` (`id` " +
                "INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL" +
                ", `taskId` INTEGER NOT NULL" +
                ", `imgUrl` TEXT NOT NULL" +
                ", `path` TEXT NOT NULL" +
                ", `isRead` INTEGER NOT NULL" +
                ",`pid` TEXT NOT NULL" +
                ",`dialStoreId` INTEGER NOT NULL)")
        // Only dialType is checked; when it is missing, id is treated as missing too and both are
        // added. Nothing here is wrapped in runCatching, so a failure propagates.
        val isDialTypeExist: Boolean =
            HealthDataBase.columnExists(database, "WatchDownloadDialEntity", "dialType")
        if (!isDialTypeExist) {
            database.execSQL(
                "ALTER TABLE `WatchDownloadDialEntity` ADD COLUMN dialType INTEGER " +
                        "NOT NULL DEFAULT 0"
            )
            database.execSQL(
                "ALTER TABLE `WatchDownloadDialEntity` ADD COLUMN id INTEGER " +
                        "NOT NULL DEFAULT 0"
            )
        }
    }
}
