package com.transsion.common.db

import android.app.Application
import android.database.Cursor
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import et.AppContextHolder
import com.transsion.common.utils.LogUtil
import app.health.dao.AiWatchHistoryDao
import app.health.dao.CityDao
import app.health.dao.CloudUploadDao
import app.health.dao.DataEntityDao
import app.health.dao.DeviceHistoryDao
import app.health.dao.DialUsedMappingDao
import app.health.dao.ExtraSportDao
import app.health.dao.HeartBloodTagDao
import app.health.dao.MenstrualDao
import app.health.dao.MotionRecordDao
import app.health.dao.PhoneBloodOxygenDao
import app.health.dao.PhoneHeartRateDao
import app.health.dao.StepDao
import app.health.dao.ThreeCircleDao
import app.health.dao.ThreeCircleGoalDao
import app.health.dao.WatchBloodOxygenDao
import app.health.dao.WatchConfigDao
import app.health.dao.WatchHeartRateListDao
import app.health.dao.WatchHrvDao
import app.health.dao.WatchPressureDao
import app.health.dao.WatchSleepListDao
import app.health.dao.WatchSportDao
import app.health.dao.WatchStepListDao
import app.health.dao.WeightDao
import app.health.dao.WholePlanDao
import app.db.migrations.OpenIdMigration
import com.transsion.common.db.entity.*

/**
 * Room compares version 17 with the version stored on disk and runs the registered migrations
 * between them. Every entity listed here needs a matching table once they finish. exportSchema is
 * off, so no schema JSON is written.
 */
@Database(
    entities = [
        MenstrualEntity::class,
        MotionRecordEntity::class,
        StepEntity::class,
        HeartBloodTagEntity::class,
        ThreeCircleEntity::class,
        ThreeCircleGoalEntity::class,
        WatchBloodOxygenEntity::class,
        WatchConfigEntity::class,
        WatchHeartRateListEntity::class,
        WatchHrvEntity::class,
        WatchPressureEntity::class,
        WatchSleepListEntity::class,
        WatchSportListEntity::class,
        WatchStepListEntity::class,
        WeightEntity::class,
        WholePlanEntity::class,
        AiWatchHistoryEntity::class,
        PhoneBloodOxygenEntity::class,
        City::class,
        CloudUploadEntity::class,
        DataEntity::class,
        DeviceHistoryEntity::class,
        DialUsedMappingEntity::class,
        ExtraSportEntity::class,
        PhoneHeartRateEntity::class
    ], version = 17, exportSchema = false
)
/**
 * A single Room database for health, watch and dial data. Room's generated code implements each
 * DAO accessor below.
 */
abstract class HealthDataBase : RoomDatabase() {

    abstract fun menstrualDao(): MenstrualDao
    abstract fun motionRecordDao(): MotionRecordDao
    abstract fun stepDao(): StepDao
    abstract fun heartBloodTagDao(): HeartBloodTagDao
    abstract fun threeCircleDao(): ThreeCircleDao
    abstract fun threeCircleGoalDao(): ThreeCircleGoalDao
    abstract fun watchBloodOxygenDao(): WatchBloodOxygenDao
    abstract fun watchConfigDao(): WatchConfigDao
    abstract fun watchHeartRateListDao(): WatchHeartRateListDao
    abstract fun watchHrvDao(): WatchHrvDao
    abstract fun watchPressureDao(): WatchPressureDao
    abstract fun watchSleepListDao(): WatchSleepListDao
    abstract fun watchSportDao(): WatchSportDao
    abstract fun watchStepListDao(): WatchStepListDao
    abstract fun weightDao(): WeightDao
    abstract fun wholePlanDao(): WholePlanDao
    abstract fun aiWatchHistoryDao(): AiWatchHistoryDao
    abstract fun phoneBloodOxygenDao(): PhoneBloodOxygenDao
    abstract fun cityDao(): CityDao
    abstract fun cloudUploadDao(): CloudUploadDao
    abstract fun dataEntityDao(): DataEntityDao
    abstract fun deviceHistoryDao(): DeviceHistoryDao
    abstract fun dialUsedMappingDao(): DialUsedMappingDao
    abstract fun extraSportDao(): ExtraSportDao
    abstract fun phoneHeartRateDao(): PhoneHeartRateDao

    companion object {
        /**
         * The Application context comes from AppContextHolder. Migration2To3 also
         * reads it when it notifies upgrade SPI implementations.
         */
        val context: Application get() = AppContextHolder.sApplication

        /**
         * The database is built on first access only. Kotlin's lazy is synchronized by default, so
         * concurrent first callers share one instance.
         */
        private val instanceLazy = lazy {
            Room.databaseBuilder(
                context.applicationContext, HealthDataBase::class.java,
                "HealthDataBase"
            ).also {
                // Each version step has both an up and a down migration, so Room can find a path
                // from any stored version to 17 in either direction.
                it.addMigrations(Migration1To2())
                it.addMigrations(Migration2To3())
                it.addMigrations(Migration2To1())
                it.addMigrations(Migration3To2())
                it.addMigrations(Migration3To4())
                it.addMigrations(Migration4To3())
                it.addMigrations(Migration4To5())
                it.addMigrations(Migration5To4())
                it.addMigrations(Migration5To6())
                it.addMigrations(Migration6To5())
                it.addMigrations(Migration6To7())
                it.addMigrations(Migration7To6())
                it.addMigrations(Migration7To8())
                it.addMigrations(Migration8To7())
                it.addMigrations(Migration8To9())
                it.addMigrations(Migration9To8())
                it.addMigrations(Migration9To10())
                it.addMigrations(Migration10To9())
                it.addMigrations(Migration10To11())
                it.addMigrations(Migration11To10())
                it.addMigrations(Migration11To12())
                it.addMigrations(Migration12To11())
                it.addMigrations(Migration12To13())
                it.addMigrations(Migration13To12())
                it.addMigrations(Migration13To14())
                it.addMigrations(Migration14To13())
                it.addMigrations(Migration14To15())
                it.addMigrations(Migration15To14())
                it.addMigrations(Migration15To16())
                it.addMigrations(Migration16To15())
                it.addMigrations(Migration16To17())
                it.addMigrations(Migration17To16())
                it.addMigrations(OpenIdMigration())
                // Queries may run on the main thread. Without this, Room throws on main-thread
                // access.
                it.allowMainThreadQueries()
                // If no migration path joins the stored version and 17, Room drops and recreates
                // every table, and all data is lost, instead of failing to open.
                it.fallbackToDestructiveMigration()
                // The same destructive fallback applies when a downgrade has no registered path.
                it.fallbackToDestructiveMigrationOnDowngrade()
            }.build()
        }

        /**
         * Returns the shared database. Room runs any migrations when the database is first opened
         * by a query, not when this is called.
         */
        fun getInstance(): HealthDataBase {
            return instanceLazy.value
        }

        val instance: HealthDataBase get() = getInstance()

        fun get(): HealthDataBase = getInstance()

        fun isDeviceNameNullable(db: SupportSQLiteDatabase, tableName: String): Boolean {
            var isNullable = false
            val cursor: Cursor = db.query("PRAGMA table_info(`$tableName`)")
            if (cursor.moveToFirst()) {
                do {
                    val nameIndex: Int = cursor.getColumnIndex("name")
                    val notNullIndex: Int = cursor.getColumnIndex("notnull")
                    val columnName = cursor.getString(nameIndex)
                    LogUtil.logDebug("Migration, columnName = deviceName, columnName = deviceName")
                    if (columnName == "deviceName") {
                        val isNotNull = cursor.getInt(notNullIndex)
                        // notnull is 1 for a NOT NULL column and 0 otherwise.
                        isNullable = isNotNull == 0
                        break
                    }
                } while (cursor.moveToNext())
            }
            cursor.close()
            return isNullable
        }

        /**
         * Returns true when tableName has a column named columnName. Names are compared with
         * Kotlin string equality, so case must match. A missing table gives no rows, so the result
         * is false.
         */
        fun columnExists(
            db: SupportSQLiteDatabase,
            tableName: String,
            columnName: String
        ): Boolean {
            val cursor: Cursor = db.query("PRAGMA table_info(`$tableName`)")
            var columnIndex: Int = -1
            if (cursor.moveToFirst()) {
                do {
                    val nameIndex: Int = cursor.getColumnIndex("name")

                    LogUtil.logDebug("Migration, columnName = $columnName, columnName = $columnName")
                    if (cursor.getString(nameIndex) == columnName) {
                        // cid is the column's zero-based position, so a found column always yields
                        // a value other than -1.
                        columnIndex = cursor.getInt(cursor.getColumnIndex("cid"))
                        break
                    }
                } while (cursor.moveToNext())
            }
            cursor.close()
            return columnIndex != -1
        }
    }
}
