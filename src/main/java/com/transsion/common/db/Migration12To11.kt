/*
 * Downgrades WatchDownloadDialEntity to version 11 by copying it to temp, recreating it with 15
 * columns, copying back and dropping temp. aodFileAddress values are lost.
 */
package com.transsion.common.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.transsion.common.utils.LogUtil

class Migration12To11 : Migration(12, 11) {
    override fun migrate(database: SupportSQLiteDatabase) {
        LogUtil.logInfo("migrate 12-11")
        // Precondition: no table named temp may exist, or this CREATE fails and the downgrade
        // throws.
        database.execSQL("create table 'temp' as select * from `WatchDownloadDialEntity`")
        database.execSQL("DROP TABLE  `WatchDownloadDialEntity` ")
        // Same 15 columns as the layout Migration6To7 builds. dialStoreId stays the primary key,
        // and every copied row must have non-null pid, thumbnail, styleName and nativePath.
        database.execSQL(
            "CREATE TABLE  `WatchDownloadDialEntity` " +
                    "(`dialStoreId` INTEGER PRIMARY KEY NOT NULL, `pid` TEXT NOT NULL" +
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
                    ", `assetsPath` TEXT)"
        )
        // Columns are named on both sides, so the copy does not depend on column order in temp,
        // and anything not listed is dropped.
        database.execSQL(
            "INSERT INTO `WatchDownloadDialEntity` (dialStoreId, pid, nickname, des, brand, thumbnail, fileAddress, " +
                    "enabled, country, styleName, nativePath, downloadNum, createTime, updateTime, assetsPath) SELECT " +
                    "dialStoreId, pid, nickname, des, brand, thumbnail, fileAddress, enabled, country, styleName, nativePath, " +
                    "downloadNum, createTime, updateTime, assetsPath FROM 'temp'"
        )
        database.execSQL("DROP TABLE  `temp` ")
    }
}
