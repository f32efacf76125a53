/*
 * Downgrading to version 5 changes nothing in the schema, because migrate is empty.
 */
package com.transsion.common.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration6To5 : Migration(6, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {

    }

}
