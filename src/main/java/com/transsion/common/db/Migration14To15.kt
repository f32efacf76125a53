/*
 * Brings the phone heart-rate, phone blood-oxygen and tag tables to the version 15 layout and
 * makes sure DataEntity has both phone flag columns. An inner block rebuilds each phone table only
 * when it still has the old reading column or a deviceName that is not nullable. It always
 * rebuilds the tag table via a temp table, a copy, a drop and a rename. If the inner block fails,
 * its fallback replaces all three tables with empty ones in the new layout. The DataEntity column
 * checks run in either case.
 */
package com.transsion.common.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.transsion.common.utils.LogUtil

class Migration14To15 : Migration(14, 15) {
    override fun migrate(database: SupportSQLiteDatabase) {
        LogUtil.logInfo("migrate 14-15")
        // The outer block logs any error and rethrows it, so Room does not record version 15
        // after a failure.
        kotlin.runCatching {
            // Inner block: any exception here goes to the fallback below instead of ending the
            // migration.
            kotlin.runCatching {
                // Created first so the tag copy at the end has a target. IF NOT EXISTS lets the
                // fallback run the same statement again without a clash.
                var sql =
                    "CREATE TABLE IF NOT EXISTS HeartBloodTagEntityTemp (tagName TEXT NOT NULL" +
                            ",tagType INTEGER PRIMARY KEY NOT NULL)"
                database.execSQL(sql)
                LogUtil.logDebug("Migration, create HeartBloodTagEntityTemp table")
                // true means the heart-rate table still stores its reading under heartRate rather
                // than value.
                val isExistHeartRateColumn =
                    HealthDataBase.columnExists(
                        database, "PhoneHeartRateEntity",
                        "heartRate"
                    )
                val isExistBloodOxygenColumn =
                    HealthDataBase.columnExists(
                        database, "PhoneBloodOxygenEntity",
                        "bloodOxygen"
                    )
                LogUtil.logDebug("Migration(14, 15), isExistHeartRateColumn = $isExistHeartRateColumn")
                LogUtil.logDebug("Migration(14, 15), isExistBloodOxygenColumn = $isExistBloodOxygenColumn")
                // false when deviceName is NOT NULL, when it is missing, or when the table itself
                // is missing; each of these leads into the rebuild below.
                val heatDeviceNameNullable =
                    HealthDataBase.isDeviceNameNullable(database, "PhoneHeartRateEntity")
                // Holds true when PhoneBloodOxygenEntity's deviceName is nullable, false
                // otherwise, including for a missing table.
                val bloodDeviceNameIsNotNull =
                    HealthDataBase.isDeviceNameNullable(
                        database,
                        "PhoneBloodOxygenEntity"
                    )
                LogUtil.logDebug("Migration(14, 15), heatDeviceNameNullable = $heatDeviceNameNullable")
                LogUtil.logDebug("Migration(14, 15), bloodDeviceNameIsNotNull = $bloodDeviceNameIsNotNull")
                // Example: columns time, heartRate, complete, deviceName and tagType lead to a
                // rebuild with heartRate copied into value. value with deviceName TEXT NOT NULL
                // leads to a rebuild with value copied as is. value with a nullable deviceName
                // already matches and is left alone.
                if (isExistHeartRateColumn || !heatDeviceNameNullable) {
                    // Target layout: value replaces heartRate, deviceName is nullable, and time
                    // stays the primary key.
                    sql =
                        "CREATE TABLE IF NOT EXISTS PhoneHeartRateEntityTemp (time INTEGER PRIMARY KEY NOT NULL,value INTEGER NOT NULL,complete INTEGER NOT NULL,deviceName TEXT,tagType INTEGER NOT NULL )"
                    database.execSQL(sql)
                    LogUtil.logDebug("Migration, create PhoneHeartRateEntityTemp table")
                    // Only the source column name differs between the two inserts; the target
                    // columns are the same.
                    if (isExistHeartRateColumn) {
                        database.execSQL(
                            "INSERT INTO PhoneHeartRateEntityTemp (time, value, " +
                                    "complete, deviceName, tagType) " +
                                    "SELECT time, heartRate, complete, " +
                                    "deviceName, tagType " +
                                    "FROM PhoneHeartRateEntity"
                        )
                    } else {
                        // If PhoneHeartRateEntity does not exist, this SELECT throws and control
                        // passes to the fallback.
                        database.execSQL(
                            "INSERT INTO PhoneHeartRateEntityTemp (time, value, " +
                                    "complete, deviceName, tagType) " +
                                    "SELECT time, value, complete, " +
                                    "deviceName, tagType FROM PhoneHeartRateEntity"
                        )
                    }
                    // The drop comes before the rename because RENAME TO fails while a table with
                    // the target name exists.
                    sql = "DROP TABLE `PhoneHeartRateEntity`"
                    database.execSQL(sql)
                    LogUtil.logDebug("Migration, drop PhoneHeartRateEntity table")
                    sql =
                        "ALTER TABLE `PhoneHeartRateEntityTemp` RENAME TO `PhoneHeartRateEntity`"
                    database.execSQL(sql)
                    LogUtil.logDebug("Migration, rename PhoneHeartRateEntityTemp to PhoneHeartRateEntity")
                }
                // The same decision for the blood-oxygen table, with bloodOxygen as the old column
                // name.
                if (isExistBloodOxygenColumn || !bloodDeviceNameIsNotNull) {
                    sql =
                        "CREATE TABLE IF NOT EXISTS PhoneBloodOxygenEntityTemp (time INTEGER PRIMARY KEY NOT NULL,value INTEGER NOT NULL,complete INTEGER NOT NULL,deviceName TEXT,tagType INTEGER NOT NULL )"
                    database.execSQL(sql)
                    LogUtil.logDebug("Migration, create PhoneBloodOxygenEntityTemp table")
                    // bloodOxygen values are copied into the value column.
                    if (isExistBloodOxygenColumn) {
                        database.execSQL(
                            "INSERT INTO PhoneBloodOxygenEntityTemp (time, value," +
                                    " complete, deviceName," +
                                    " tagType)" +
                                    " SELECT time, bloodOxygen, " +
                                    "complete, deviceName, tagType" +
                                    " FROM PhoneBloodOxygenEntity"
                        )
                    } else {
                        database.execSQL(
                            "INSERT INTO PhoneBloodOxygenEntityTemp (time, value," +
                                    " complete, deviceName, tagType) " +
                                    "SELECT time, value," +
                                    " complete, deviceName, tagType" +
                                    " FROM PhoneBloodOxygenEntity"
                        )
                    }
                    // As above, the old table must be gone before the temp table can take its
                    // name.
                    sql = "DROP TABLE `PhoneBloodOxygenEntity`"
                    database.execSQL(sql)

                    LogUtil.logDebug("Migration, drop PhoneBloodOxygenEntity table")
                    sql = "ALTER TABLE `PhoneBloodOxygenEntityTemp` RENAME TO " +
                            "PhoneBloodOxygenEntity"
                    database.execSQL(sql)
                    LogUtil.logDebug("Migration, rename PhoneBloodOxygenEntityTemp to PhoneBloodOxygenEntity")
                }

                // Tags are copied by column name, so the new order (tagName before tagType) does
                // not matter, and tagType stays the primary key. If HeartBloodTagEntity is
                // missing, this throws and the fallback runs.
                database.execSQL(
                    "INSERT INTO HeartBloodTagEntityTemp (tagName" +
                            ", tagType) SELECT tagName, tagType " +
                            "FROM HeartBloodTagEntity"
                )
                // The drop and rename mirror the phone tables; afterwards the tag table has the
                // version 15 layout.
                database.execSQL("DROP TABLE HeartBloodTagEntity")
                LogUtil.logDebug("Migration, drop HeartBloodTagEntity table")
                database.execSQL("ALTER TABLE HeartBloodTagEntityTemp RENAME " +
                        "TO HeartBloodTagEntity")
                LogUtil.logDebug("Migration, rename HeartBloodTagEntityTemp " +
                        "to HeartBloodTagEntity")
            }.onFailure {
                // Fallback: rows from the three tables are not carried over. Any exception thrown
                // here escapes to the outer block, which logs and rethrows it and skips the
                // DataEntity steps.
                LogUtil.logError(
                    "Migration,Copy PhoneHeartRateEntityTemp、PhoneBloodOxygenEntityTemp、HeartBloodTagEntityTemp Error",
                )
                // These drops use IF EXISTS, so a table that is already gone does not stop the
                // fallback or skip the DataEntity columns below.
                database.execSQL("DROP TABLE IF EXISTS `PhoneHeartRateEntity`")
                LogUtil.logDebug("Migration, drop PhoneHeartRateEntity table")
                database.execSQL("DROP TABLE IF EXISTS `PhoneBloodOxygenEntity`")
                LogUtil.logDebug("Migration, drop PhoneBloodOxygenEntity table")
                database.execSQL("DROP TABLE IF EXISTS HeartBloodTagEntity")
                LogUtil.logDebug("Migration, drop HeartBloodTagEntity table")

                // IF NOT EXISTS means a temp table left by the failed inner block is reused rather
                // than recreated, so the rename below still finds it.
                val tempTableSql0 =
                    "CREATE TABLE IF NOT EXISTS PhoneHeartRateEntityTemp (time INTEGER PRIMARY KEY NOT NULL,value INTEGER NOT NULL,complete INTEGER NOT NULL,deviceName TEXT,tagType INTEGER NOT NULL )"
                database.execSQL(tempTableSql0)

                val tempTableSql1 =
                    "CREATE TABLE IF NOT EXISTS PhoneBloodOxygenEntityTemp (time INTEGER PRIMARY KEY NOT NULL,value INTEGER NOT NULL,complete INTEGER NOT NULL,deviceName TEXT,tagType INTEGER NOT NULL )"
                database.execSQL(tempTableSql1)

                // HeartBloodTagEntityTemp usually exists already from the start of the inner
                // block; IF NOT EXISTS keeps this from failing.
                val createSql =
                    "CREATE TABLE IF NOT EXISTS HeartBloodTagEntityTemp (tagName TEXT NOT NULL,tagType INTEGER PRIMARY KEY NOT NULL)"
                database.execSQL(createSql)

                // These renames succeed because the DROP IF EXISTS statements above freed all
                // three names.
                var sql =
                    "ALTER TABLE `PhoneHeartRateEntityTemp` RENAME TO `PhoneHeartRateEntity`"
                database.execSQL(sql)
                LogUtil.logDebug("Migration, rename PhoneHeartRateEntityTemp to PhoneHeartRateEntity")
                sql =
                    "ALTER TABLE `PhoneBloodOxygenEntityTemp` RENAME TO " +
                            "PhoneBloodOxygenEntity"
                database.execSQL(sql)
                LogUtil.logDebug("Migration, rename PhoneBloodOxygenEntityTemp to PhoneBloodOxygenEntity")
                sql = "ALTER TABLE HeartBloodTagEntityTemp RENAME TO " +
                        "HeartBloodTagEntity"
                database.execSQL(sql)
                LogUtil.logDebug("Migration, rename HeartBloodTagEntityTemp to HeartBloodTagEntity")
            }
            // Runs after the inner block whether it succeeded or fell back. The column check means
            // a file already given these columns by Migration13To14 is not altered again.
            val isExistHeartRateColumn =
                HealthDataBase.columnExists(database, "DataEntity", "hasPhoneHeartRate")
            LogUtil.logDebug("Migration(14, 15), isExistHeartRate = $isExistHeartRateColumn")
            if (!isExistHeartRateColumn) {
                database.execSQL(
                    "ALTER TABLE `DataEntity` ADD COLUMN hasPhoneHeartRate INTEGER NOT NULL " +
                            "DEFAULT 0"
                )
            }
            // DEFAULT 0 gives every existing month row a 0 flag, satisfying NOT NULL.
            val isExistBloodOxygenColumn =
                HealthDataBase.columnExists(database, "DataEntity", "hasPhoneBloodOxygen")
            LogUtil.logDebug("Migration(14, 15), isExistBloodOxygen = $isExistBloodOxygenColumn")
            if (!isExistBloodOxygenColumn) {
                database.execSQL(
                    "ALTER TABLE `DataEntity` ADD COLUMN hasPhoneBloodOxygen INTEGER NOT NULL " +
                            "DEFAULT 0"
                )
            }
        }.onFailure {
            // The failure is logged at debug level and rethrown.
            LogUtil.logDebug("Migration, error = ${it.message}")
            throw it
        }

    }
}
