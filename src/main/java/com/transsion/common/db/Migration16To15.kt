/*
 * Downgrades WatchDownloadDialEntity to version 15 with the temp-copy sequence, removing dialType
 * and id and keeping the other 16 columns.
 */
package com.transsion.common.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.transsion.common.utils.LogUtil

class Migration16To15 : Migration(16, 15) {
    override fun migrate(database: SupportSQLiteDatabase) {
        LogUtil.logInfo("migrate 16-15")
        // A leftover table named temp makes this CREATE fail, and the downgrade throws.
        database.execSQL("CREATE TABLE 'temp' as select * from `WatchDownloadDialEntity`")
        database.execSQL("DROP TABLE  `WatchDownloadDialEntity` ")
        // The version 12 layout plus aodFileAddress, with dialStoreId still the primary key.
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
                    ", `assetsPath` TEXT" +
                    ", `aodFileAddress` TEXT)"
        )
        // Only the listed columns are copied back, so dialType and id values are discarded.
        database.execSQL(
            "INSERT INTO `WatchDownloadDialEntity` (dialStoreId, pid, nickname, des, brand, thumbnail, fileAddress, " +
                    "enabled, country, styleName, nativePath, downloadNum, createTime, updateTime, assetsPath, aodFileAddress) SELECT " +
                    "dialStoreId, pid, nickname, des, brand, thumbnail, fileAddress, enabled, country, styleName, nativePath, " +
                    "downloadNum, createTime, updateTime, assetsPath, aodFileAddress FROM 'temp'"
        )
        // Dropped only after the copy back has succeeded.
        database.execSQL("DROP TABLE  `temp` ")

    }
}
