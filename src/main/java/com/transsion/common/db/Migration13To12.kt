/*
 * Downgrades to 12 by dropping MenstrualEntity and all its rows; the DROP throws if the table is
 * absent.
 */
package com.transsion.common.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.transsion.common.utils.LogUtil

class Migration13To12 : Migration(13, 12) {
    override fun migrate(database: SupportSQLiteDatabase) {
        LogUtil.logInfo("migrate 13-12")
        database.execSQL("DROP TABLE  `MenstrualEntity` ")

    }
}
