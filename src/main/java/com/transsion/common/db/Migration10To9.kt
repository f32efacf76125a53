/*
 * Downgrades to 9 by dropping ExtraSportEntity and WholePlanEntity together with their rows;
 * either DROP throws if its table is absent.
 */
package com.transsion.common.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.transsion.common.utils.LogUtil

class Migration10To9 : Migration(10, 9) {
    override fun migrate(database: SupportSQLiteDatabase) {
        LogUtil.logInfo("migrate 10-9")
        database.execSQL("DROP TABLE `ExtraSportEntity`")
        database.execSQL("DROP TABLE `WholePlanEntity`")
    }
}
