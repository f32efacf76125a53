/*
 * Adds hasPhoneSportFlag to DataEntity for version 2. DEFAULT 0 already fills existing rows, and
 * the UPDATE then sets every row to 0 again.
 */
package com.transsion.common.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration1To2 : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "ALTER TABLE `DataEntity` ADD COLUMN hasPhoneSportFlag  INTEGER NOT NULL default 0"
        )
        database.execSQL("UPDATE `DataEntity` set hasPhoneSportFlag = 0")
    }
}
