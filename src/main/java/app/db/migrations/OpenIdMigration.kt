/*
 * Moves a Room database from schema version 17 to 18. It reads the column list of
 * MotionRecordEntity and, only when no openId column turns up there, adds an openId text column to
 * each listed table, a did column to the watch tables, and two flag columns to DataEntity. That
 * single check decides whether every ALTER statement runs. The two CREATE TABLE statements run
 * afterwards in either case.
 */
package app.db.migrations

import android.util.Log

import androidx.sqlite.db.SupportSQLiteDatabase

import com.transsion.common.utils.LogUtil

import androidx.room.migration.Migration

class OpenIdMigration : Migration(17, 18) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val lastCursor = database.query("PRAGMA table_info(`MotionRecordEntity`)")
        // Index of the existing openId column, or -1 when it is missing
        val columnIndex = run {
            // An empty result gives -1, the same as a scan that finds no match.
            if (lastCursor.moveToFirst()) {
                do {
                    val columnName = "openId"
                    LogUtil.logDebug("Migration, columnName = $columnName, columnName = $columnName")
                    // On a name match the run block returns that column's cid at once, ending the
                    // scan; cid is zero-based, so a first column gives 0, which still counts as
                    // found.
                    if (lastCursor.getString(lastCursor.getColumnIndex("name")) == "openId") {
                        return@run lastCursor.getInt(lastCursor.getColumnIndex("cid"))
                    }
                } while (lastCursor.moveToNext())
                -1
            } else {
                -1
            }
        }
        // Closed before any ALTER runs; the index is all that is kept from the cursor.
        lastCursor.close()
        if (columnIndex == -1) {
            Log.d("sql", "Migration, add column openId")
            // SQLite only accepts ADD COLUMN with NOT NULL when a non-null default is given, so
            // existing rows get the empty string here and in each statement below.
            database.execSQL("ALTER TABLE `MotionRecordEntity` ADD COLUMN `openId` TEXT NOT NULL DEFAULT ''")

            database.execSQL("ALTER TABLE `StepEntity` ADD COLUMN `openId` TEXT NOT NULL DEFAULT ''")

            database.execSQL("ALTER TABLE `WeightEntity` ADD COLUMN `openId` TEXT NOT NULL DEFAULT ''")

            database.execSQL("ALTER TABLE `WatchStepListEntity` ADD COLUMN `openId` TEXT NOT NULL DEFAULT ''")
            database.execSQL("ALTER TABLE `WatchStepListEntity` ADD COLUMN `did` TEXT NOT NULL DEFAULT ''")

            database.execSQL("ALTER TABLE `WatchSportListEntity` ADD COLUMN `openId` TEXT NOT NULL DEFAULT ''")
            database.execSQL("ALTER TABLE `WatchSportListEntity` ADD COLUMN `did` TEXT NOT NULL DEFAULT ''")

            database.execSQL("ALTER TABLE `WatchHeartRateListEntity` ADD COLUMN `openId` TEXT NOT NULL DEFAULT ''")
            database.execSQL("ALTER TABLE `WatchHeartRateListEntity` ADD COLUMN `did` TEXT NOT NULL DEFAULT ''")

            database.execSQL("ALTER TABLE `WatchSleepListEntity` ADD COLUMN `openId` TEXT NOT NULL DEFAULT ''")
            database.execSQL("ALTER TABLE `WatchSleepListEntity` ADD COLUMN `did` TEXT NOT NULL DEFAULT ''")

            database.execSQL("ALTER TABLE `WatchBloodOxygenEntity` ADD COLUMN `openId` TEXT NOT NULL DEFAULT ''")
            database.execSQL("ALTER TABLE `WatchBloodOxygenEntity` ADD COLUMN `did` TEXT NOT NULL DEFAULT ''")

            database.execSQL("ALTER TABLE `DataEntity` ADD COLUMN `openId` TEXT NOT NULL DEFAULT ''")
            // The two integer flags start at 0 on every existing DataEntity row.
            database.execSQL("ALTER TABLE `DataEntity` ADD COLUMN hasWatchPressure INTEGER NOT NULL default 0")
            database.execSQL("ALTER TABLE `DataEntity` ADD COLUMN hasWatchHRV INTEGER NOT NULL default 0")

            database.execSQL("ALTER TABLE `DeviceHistoryEntity` ADD COLUMN `openId` TEXT NOT NULL DEFAULT ''")

            database.execSQL("ALTER TABLE `DialUsedMappingEntity` ADD COLUMN `openId` TEXT NOT NULL DEFAULT ''")

            database.execSQL("ALTER TABLE `ThreeCircleEntity` ADD COLUMN `openId` TEXT NOT NULL DEFAULT ''")

            database.execSQL("ALTER TABLE `ThreeCircleGoalEntity` ADD COLUMN `openId` TEXT NOT NULL DEFAULT ''")

            database.execSQL("ALTER TABLE `ExtraSportEntity` ADD COLUMN `openId` TEXT NOT NULL DEFAULT ''")
            database.execSQL("ALTER TABLE `WholePlanEntity` ADD COLUMN `openId` TEXT NOT NULL DEFAULT ''")
            database.execSQL("ALTER TABLE `MenstrualEntity` ADD COLUMN `openId` TEXT NOT NULL DEFAULT ''")

            database.execSQL("ALTER TABLE `PhoneHeartRateEntity` ADD COLUMN `openId` TEXT NOT NULL DEFAULT ''")
            database.execSQL("ALTER TABLE `PhoneBloodOxygenEntity` ADD COLUMN `openId` TEXT NOT NULL DEFAULT ''")
            database.execSQL("ALTER TABLE `HeartBloodTagEntity` ADD COLUMN `openId` TEXT NOT NULL DEFAULT ''")
        }
        // IF NOT EXISTS lets these run even when the columns were already present; date is the
        // primary key, so each table holds at most one row per date.
        database.execSQL("CREATE TABLE IF NOT EXISTS `WatchHrvEntity`(date INTEGER PRIMARY KEY NOT NUll,intervalTime INTEGER NOT NULL DEFAULT 0,hrvList TEXT NOT NULL DEFAULT '',complete INTEGER NOT NULL DEFAULT 0,openId TEXT NOT NULL DEFAULT '',did TEXT NOT NULL DEFAULT '')")
        database.execSQL("CREATE TABLE IF NOT EXISTS `WatchPressureEntity`(date INTEGER PRIMARY KEY NOT NUll,intervalTime INTEGER NOT NULL DEFAULT 0,pressureList TEXT NOT NULL DEFAULT '',complete INTEGER NOT NULL DEFAULT 0,openId TEXT NOT NULL DEFAULT '',did TEXT NOT NULL DEFAULT '')")
    }
}
