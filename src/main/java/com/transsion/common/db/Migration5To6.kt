/*
 * Adds the nullable oneKmRecords and mRemotePerRecordsUrl columns to MotionRecordEntity for
 * version 6.
 */
package com.transsion.common.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration5To6 : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Errors are swallowed; if the first ALTER fails, the second is skipped.
        runCatching {
            database.execSQL(
                "ALTER TABLE `MotionRecordEntity` ADD COLUMN `oneKmRecords` TEXT "
            )
            database.execSQL(
                "ALTER TABLE `MotionRecordEntity` ADD COLUMN `mRemotePerRecordsUrl` TEXT "
            )
        }

    }
}
