/*
 * Downgrades to 3 by dropping DialUsedMappingEntity and its rows; the DROP throws if the table is
 * absent.
 */
package com.transsion.common.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration4To3 : Migration(4, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE  `DialUsedMappingEntity` ")

    }

}
