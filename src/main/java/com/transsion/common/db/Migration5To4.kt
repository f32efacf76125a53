/*
 * Downgrades WatchDownloadDialEntity to version 4 by copying it to temp, recreating it with twelve
 * columns, copying those back and dropping temp, which discards downloadTime.
 */
package com.transsion.common.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration5To4 : Migration(5, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Fails if a table named temp already exists.
        database.execSQL(
            "CREATE TABLE 'temp' AS SELECT * FROM `WatchDownloadDialEntity`"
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
                    ", `nativePath` TEXT NOT NULL" + ")"
        )
        // fileName is NOT NULL in the new table, so any row with a NULL fileName makes this
        // insert, and the downgrade, fail.
        database.execSQL(
            "INSERT INTO `WatchDownloadDialEntity` (dialStoreId, pid, nickname, des, brand, thumbnail, fileAddress, fileName, enabled, country, styleName, nativePath) " +
                    "SELECT dialStoreId, pid, nickname, des, brand, thumbnail, fileAddress, fileName, enabled, country, styleName, nativePath FROM 'temp'"
        )
        database.execSQL("DROP TABLE  `temp` ")
    }

}
