/*
 * Downgrades WatchDownloadDialEntity to version 6 with the temp-copy sequence, restoring fileName
 * and downloadTime and dropping the four columns added at version 7.
 */
package com.transsion.common.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration7To6 : Migration(7, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Errors are rethrown, so Room does not record version 6 when a step fails.
        runCatching {
            // Unlike Migration6To7, there is no DROP IF EXISTS before this, so a leftover temp
            // table makes it fail.
            database.execSQL(
                "CREATE TABLE 'temp' as select * from `WatchDownloadDialEntity`"
            )
            database.execSQL("DROP TABLE  `WatchDownloadDialEntity` ")
            database.execSQL(
                "CREATE TABLE  `WatchDownloadDialEntity` " +
                        "(`dialStoreId` INTEGER PRIMARY KEY NOT NULL, " +
                        "`pid` TEXT NOT NULL" +
                        ", `nickname` TEXT" +
                        ", `des` TEXT" +
                        ", `brand` TEXT" +
                        ", `thumbnail` TEXT NOT NULL" +
                        ", `fileAddress` TEXT" +
                        ", `fileName` TEXT NOT NULL" +
                        ", `enabled` INTEGER" +
                        ", `country` TEXT" +
                        ", `styleName` TEXT NOT NULL" +
                        ", `nativePath` TEXT NOT NULL" +
                        ",`downloadTime` INTEGER NOT NULL" +
                        ")"
            )
            // The version 7 table has no fileName or downloadTime, so every copied row gets '' and
            // 0 to satisfy their NOT NULL constraints.
            database.execSQL(
                "INSERT INTO `WatchDownloadDialEntity` (dialStoreId, pid, nickname, des, brand, thumbnail, fileAddress, fileName, enabled, country, styleName, nativePath, downloadTime) " +
                        "SELECT dialStoreId, pid, nickname, des, brand, thumbnail, fileAddress, '', enabled, country, styleName, nativePath, 0 FROM 'temp'"
            )
            database.execSQL("DROP TABLE  `temp` ")
        }.getOrThrow()
    }

}
