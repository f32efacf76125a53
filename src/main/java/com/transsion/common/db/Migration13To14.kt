/*
 * Moves to version 14 by creating the heart-rate and blood-oxygen tag and reading tables and
 * adding two phone flag columns to DataEntity. Every step is guarded, either by IF NOT EXISTS or
 * by a columnExists check, so rerunning over a partly migrated file does not fail on an existing
 * table or column.
 */
package com.transsion.common.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.transsion.common.utils.LogUtil

class Migration13To14 : Migration(13, 14) {
    override fun migrate(database: SupportSQLiteDatabase) {
        LogUtil.logInfo("migrate 13-14")
        // runCatching swallows any failure, so Room records version 14 even when a step throws.
        // Migration14To15 later re-checks these tables and DataEntity columns and rebuilds what it
        // needs.
        runCatching {
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `HeartBloodTagEntity` (`tagType` INTEGER PRIMARY KEY NOT NULL" +
                        ", `tagName` TEXT NOT NULL)"
            )
            // time is the primary key, so there is one reading per timestamp; deviceName is
            // nullable here.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `PhoneHeartRateEntity` (`time` INTEGER PRIMARY KEY NOT NULL" +
                        ", `value` INTEGER NOT NULL" +
                        ", `complete` INTEGER NOT NULL" +
                        ",`deviceName` TEXT" +
                        ",`tagType` INTEGER NOT NULL)"
            )
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `PhoneBloodOxygenEntity` (`time` INTEGER PRIMARY " +
                        "KEY NOT NULL" +
                        ", `value` INTEGER NOT NULL" +
                        ",`complete` INTEGER  NOT NULL" +
                        ",`deviceName` TEXT" +
                        ",`tagType` INTEGER NOT NULL)"
            )
            // Each flag is added with DEFAULT 0 so existing month rows get 0 and satisfy NOT NULL.
            val isExistHeartRateColumn =
                HealthDataBase.columnExists(database, "DataEntity", "hasPhoneHeartRate")
            LogUtil.logDebug("Migration(13, 14), isExistHeartRate = $isExistHeartRateColumn")
            if (!isExistHeartRateColumn) {
                database.execSQL(
                    "ALTER TABLE `DataEntity` ADD COLUMN hasPhoneHeartRate " +
                            "INTEGER NOT NULL DEFAULT 0"
                )
            }
            val isExistBloodOxygenColumn =
                HealthDataBase.columnExists(database, "DataEntity", "hasPhoneBloodOxygen")
            LogUtil.logDebug("Migration(13, 14), isExistBloodOxygen = $isExistBloodOxygenColumn")
            if (!isExistBloodOxygenColumn) {
                database.execSQL(
                    "ALTER TABLE `DataEntity` ADD COLUMN hasPhoneBloodOxygen " +
                            "INTEGER NOT NULL DEFAULT 0"
                )
            }
        }
    }
}
