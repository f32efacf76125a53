/*
 * Rebuilds WatchDownloadDialEntity for version 7, removing fileName and downloadTime and adding
 * downloadNum, createTime, updateTime and assetsPath.
 */
package com.transsion.common.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration6To7 : Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // A failing step stops the remaining steps and is rethrown, so Room does not record
        // version 7.
        runCatching {
            // Clears a temp table left behind by an earlier failed run so the CREATE below can use
            // the name.
            database.execSQL("DROP TABLE IF EXISTS `temp`")
            database.execSQL(
                "CREATE TABLE 'temp' as select * from `WatchDownloadDialEntity`"
            )
            database.execSQL("DROP TABLE  `WatchDownloadDialEntity` ")
            // The four new columns are nullable because the copy below fills none of them.
            database.execSQL(
                "CREATE TABLE  `WatchDownloadDialEntity` " +
                        "(`dialStoreId` INTEGER PRIMARY KEY NOT NULL, " +
                        "`pid` TEXT NOT NULL" +
                        ", `nickname` TEXT" +
                        ", `des` TEXT" +
                        ", `brand` TEXT" +
                        ", `thumbnail` TEXT NOT NULL" +
                        ", `fileAddress` TEXT" +
                        ",  `enabled` INTEGER" +
                        ", `country` TEXT" +
                        ", `styleName` TEXT NOT NULL" +
                        ", `nativePath` TEXT NOT NULL" +
                        ", `downloadNum` INTEGER" +
                        ", `createTime` TEXT" +
                        ", `updateTime` TEXT" +
                        ", `assetsPath` TEXT" +
                        ")"
            )
            // Only the eleven columns shared with the old layout are copied. The new columns stay
            // NULL, and fileName and downloadTime values are lost.
            database.execSQL(
                "INSERT INTO `WatchDownloadDialEntity` (dialStoreId, pid, nickname, des, brand, thumbnail, fileAddress, enabled, country, styleName, nativePath) " +
                        "SELECT dialStoreId, pid, nickname, des, brand, thumbnail, fileAddress, enabled, country, styleName, nativePath FROM 'temp'"
            )
            database.execSQL("DROP TABLE  `temp` ")
        }.getOrThrow()

    }

}
