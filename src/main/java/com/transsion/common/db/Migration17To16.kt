/*
 * Downgrades to 16 by dropping AiWatchHistoryEntity; IF EXISTS lets this pass when the table was
 * never created.
 */
package com.transsion.common.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.transsion.common.utils.LogUtil

class Migration17To16 : Migration(17, 16) {
    override fun migrate(database: SupportSQLiteDatabase) {
        LogUtil.logInfo("downgrade 17-16")
        database.execSQL("DROP TABLE IF EXISTS `AiWatchHistoryEntity`")
    }
}
