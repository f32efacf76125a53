/*
 * Creates MenstrualEntity for version 13, keyed by month so there is one row per month; IF NOT
 * EXISTS lets a repeated run pass without error.
 */
package com.transsion.common.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.transsion.common.utils.LogUtil

class Migration12To13 : Migration(12, 13) {
    override fun migrate(database: SupportSQLiteDatabase) {
        LogUtil.logInfo("migrate 12-13")
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS  `MenstrualEntity` (`month` TEXT PRIMARY KEY NOT NULL" +
                    ", `monthData` TEXT NOT NULL" +
                    ", `complete` INTEGER)"
        )

    }
}
