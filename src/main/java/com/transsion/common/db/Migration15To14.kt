/*
 * Downgrades to 14 by dropping the phone heart-rate, phone blood-oxygen and tag tables with their
 * rows, while the DataEntity flag columns stay; each DROP throws if its table is missing.
 */
package com.transsion.common.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.transsion.common.utils.LogUtil

class Migration15To14 : Migration(15, 14) {
    override fun migrate(db: SupportSQLiteDatabase) {
        LogUtil.logInfo("migrate 15-14")
        db.execSQL("DROP TABLE `PhoneHeartRateEntity`")
        db.execSQL("DROP TABLE `PhoneBloodOxygenEntity`")
        db.execSQL("DROP TABLE `HeartBloodTagEntity`")
    }

}
