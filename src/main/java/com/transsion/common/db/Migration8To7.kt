/*
 * Drops both three-circle tables and their rows; each DROP throws if its table is absent.
 */
package com.transsion.common.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration8To7 : Migration(8, 7) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE `ThreeCircleEntity`")
        db.execSQL("DROP TABLE `ThreeCircleGoalEntity`")
    }
}
