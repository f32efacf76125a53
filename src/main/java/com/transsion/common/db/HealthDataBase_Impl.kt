/*
 * Implements the health database on Room. It creates, drops, validates and clears the 27 tables of
 * schema version 18, and hands out one cached DAO object per accessor. Opening goes through
 * createOpenHelper, whose RoomOpenHelper delegate does three things: it builds the tables in a new
 * file, checks each table against its expected shape after migrations, and on open stores the
 * connection and starts invalidation tracking before the registered callbacks run. The same 27
 * table names appear in clearAllTables, createInvalidationTracker, createAllTables and
 * dropAllTables, so adding or renaming a table means editing all four plus onValidateSchema. Each
 * DAO accessor creates its object lazily under a lock on this database and reuses it through a
 * volatile field.
 */
package com.transsion.common.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase

import app.health.dao.AiWatchHistoryDao
import app.health.dao.AiWatchHistoryDaoImpl as AiWatchHistoryDao_Impl
import app.health.dao.CityDao
import app.health.dao.CityDao2 as CityDao_Impl
import app.health.dao.CloudUploadDao
import app.health.dao.CloudUploadDaoImpl as CloudUploadDao_Impl
import app.health.dao.DataEntityDao
import app.health.dao.DataEntityDao2 as DataEntityDao_Impl
import app.health.dao.DeviceHistoryDao
import app.health.dao.DeviceHistoryDao2 as DeviceHistoryDao_Impl
import app.health.dao.DialUsedMappingDao
import app.health.dao.DialUsedMappingDaoImpl as DialUsedMappingDao_Impl
import app.health.dao.ExtraSportDao
import app.health.dao.ExtraSportDaoImpl as ExtraSportDao_Impl
import app.health.dao.HeartBloodTagDao
import app.health.dao.HeartBloodTagDaoImpl as HeartBloodTagDao_Impl
import app.health.dao.MenstrualDao
import app.health.dao.MenstrualDaoImpl as MenstrualDao_Impl
import app.health.dao.MotionRecordDao
import app.health.dao.MotionRecordDaoImpl as MotionRecordDao_Impl
import app.health.dao.PhoneBloodOxygenDao
import app.health.dao.PhoneBloodOxygenDao2 as PhoneBloodOxygenDao_Impl
import app.health.dao.PhoneHeartRateDao
import app.health.dao.PhoneHeartRateDaoImpl as PhoneHeartRateDao_Impl
import app.health.dao.StepDao
import app.health.dao.StepDao2 as StepDao_Impl
import app.health.dao.ThreeCircleDao
import app.health.dao.ThreeCircleDao2 as ThreeCircleDao_Impl
import app.health.dao.ThreeCircleGoalDao
import app.health.dao.ThreeCircleGoalDao2 as ThreeCircleGoalDao_Impl
import app.health.dao.WatchBloodOxygenDao
import app.health.dao.BloodOxygenDaoImpl as WatchBloodOxygenDao_Impl
import app.health.dao.WatchConfigDao
import app.health.dao.WatchConfigDaoImpl as WatchConfigDao_Impl
import app.health.dao.WatchDownloadDialDao
import app.health.dao.WatchHeartRateListDao
import app.health.dao.WatchHeartRateDao as WatchHeartRateListDao_Impl
import app.health.dao.WatchHrvDao
import app.health.dao.WatchHrvDao2 as WatchHrvDao_Impl
import app.health.dao.WatchPressureDao
import app.health.dao.WatchPressureDaoImpl as WatchPressureDao_Impl
import app.health.dao.WatchSleepListDao
import app.health.dao.WatchSleepDao as WatchSleepListDao_Impl
import app.health.dao.WatchSportDao
import app.health.dao.WatchSportDao2 as WatchSportDao_Impl
import app.health.dao.WatchStepListDao
import app.health.dao.WatchStepListDaoImpl as WatchStepListDao_Impl
import app.health.dao.WeightDao
import app.health.dao.WeightDaoImpl as WeightDao_Impl
import app.health.dao.WholePlanDao
import app.health.dao.WholePlanDaoImpl as WholePlanDao_Impl

import java.util.Arrays
import java.util.Collections

/**
 * Fills in the RoomDatabase hooks for HealthDataBase. The DAO fields below start null, and their
 * accessors write them only while they are still null.
 */
class HealthDataBase_Impl : HealthDataBase() {
    /**
     * Cache for stepDao(). It is volatile so that an instance written inside the synchronized
     * block is seen by the unlocked null check that other threads run first.
     */
    @Volatile
    var _stepDao: StepDao_Impl? = null

    /**
     * Holds the MotionRecordDao_Impl built on the first motionRecordDao() call. It is null until
     * then and is read without the lock on every later call.
     */
    @Volatile
    var _motionRecordDao: MotionRecordDao_Impl? = null

    /**
     * Set once by weightDao() under the database lock. The volatile modifier keeps the fast-path
     * read from seeing a stale null.
     */
    @Volatile
    var _weightDao: WeightDao_Impl? = null

    /**
     * Lazily filled by watchStepListDao(). It stays null if that accessor is never called.
     */
    @Volatile
    var _watchStepListDao: WatchStepListDao_Impl? = null

    /**
     * Backing field for watchSportDao(), read first without locking and written only inside the
     * synchronized block.
     */
    @Volatile
    var _watchSportDao: WatchSportDao_Impl? = null

    /**
     * Holds the WatchHeartRateListDao_Impl that watchHeartRateListDao() returns on every call
     * after the first.
     */
    @Volatile
    var _watchHeartRateListDao: WatchHeartRateListDao_Impl? = null

    /**
     * Lazily created cache for watchSleepListDao(). It is volatile for the same unlocked read as
     * the other DAO fields.
     */
    @Volatile
    var _watchSleepListDao: WatchSleepListDao_Impl? = null

    /**
     * Cache for watchBloodOxygenDao(), holding a WatchBloodOxygenDao_Impl once created.
     */
    @Volatile
    var _watchBloodOxygenDao: WatchBloodOxygenDao_Impl? = null

    /**
     * Written by watchConfigDao() inside the lock and read by it outside the lock afterwards.
     */
    @Volatile
    var _watchConfigDao: WatchConfigDao_Impl? = null

    /**
     * Backing field for dataEntityDao(). It is null until first use.
     */
    @Volatile
    var _dataEntityDao: DataEntityDao_Impl? = null

    /**
     * Holds the CloudUploadDao_Impl shared by all callers of cloudUploadDao().
     */
    @Volatile
    var _cloudUploadDao: CloudUploadDao_Impl? = null

    /**
     * Lazily filled by deviceHistoryDao(). Volatile publication makes the finished object visible
     * to other threads.
     */
    @Volatile
    var _deviceHistoryDao: DeviceHistoryDao_Impl? = null

    /**
     * Cache for cityDao(), holding a CityDao_Impl after the first call.
     */
    @Volatile
    var _cityDao: CityDao_Impl? = null

    /**
     * Set at most once by dialUsedMappingDao() while it is null.
     */
    @Volatile
    var _dialUsedMappingDao: DialUsedMappingDao_Impl? = null

    /**
     * Backing field for threeCircleDao(), read without the lock on the fast path.
     */
    @Volatile
    var _threeCircleDao: ThreeCircleDao_Impl? = null

    /**
     * Holds the ThreeCircleGoalDao_Impl returned by threeCircleGoalDao().
     */
    @Volatile
    var _threeCircleGoalDao: ThreeCircleGoalDao_Impl? = null

    /**
     * Cache for extraSportDao(). It is null until that accessor first runs.
     */
    @Volatile
    var _extraSportDao: ExtraSportDao_Impl? = null

    /**
     * Lazily created by wholePlanDao() under the database monitor.
     */
    @Volatile
    var _wholePlanDao: WholePlanDao_Impl? = null

    /**
     * Backing field for menstrualDao(), shared across threads through the volatile read.
     */
    @Volatile
    var _menstrualDao: MenstrualDao_Impl? = null

    /**
     * Holds the PhoneHeartRateDao_Impl built by phoneHeartRateDao().
     */
    @Volatile
    var _phoneHeartRateDao: PhoneHeartRateDao_Impl? = null

    /**
     * Cache for phoneBloodOxygenDao(). It is written only inside the synchronized block.
     */
    @Volatile
    var _phoneBloodOxygenDao: PhoneBloodOxygenDao_Impl? = null

    /**
     * Set by heartBloodTagDao() on first use and returned unchanged afterwards.
     */
    @Volatile
    var _heartBloodTagDao: HeartBloodTagDao_Impl? = null

    /**
     * Backing field for watchPressureDao(), null until the first call.
     */
    @Volatile
    var _watchPressureDao: WatchPressureDao_Impl? = null

    /**
     * Cache for watchHrvDao(), holding a WatchHrvDao_Impl once created.
     */
    @Volatile
    var _watchHrvDao: WatchHrvDao_Impl? = null

    /**
     * Holds the AiWatchHistoryDao_Impl that aiWatchHistoryDao() hands out.
     */
    @Volatile
    var _aiWatchHistoryDao: AiWatchHistoryDao_Impl? = null

    /**
     * Empties every tracked table in one transaction, as RoomDatabase.clearAllTables asks.
     */
    override fun clearAllTables() {
        // This throws when called on the main thread unless the builder allowed main-thread
        // queries, because all 27 DELETE statements run synchronously here.
        assertNotMainThread()
        // Fetching the writable database first opens the file if it is not open yet. That open can
        // itself run creation or migration through the delegate built in createOpenHelper, before
        // any row is deleted.
        val _db = openHelper.writableDatabase
        // The try/finally guarantees that endTransaction runs even when a DELETE throws, so the
        // transaction never stays open on this connection.
        try {
            // The transaction is started through the database rather than on _db, so RoomDatabase
            // can sync the invalidation tracker before the deletes and refresh it when the
            // transaction ends.
            beginTransaction()
            // This list names the same 27 tables as createAllTables. room_master_table is not in
            // it, so the stored identity hash and the table definitions survive and only rows are
            // removed. A table left out of this list would keep its rows after a clear.
            for (table in arrayOf("MotionRecordEntity", "StepEntity", "WeightEntity",
                "WatchStepListEntity", "WatchSportListEntity", "WatchHeartRateListEntity",
                "WatchSleepListEntity", "WatchBloodOxygenEntity", "WatchConfigEntity",
                "WatchTempEntity", "DataEntity", "CloudUploadEntity", "DeviceHistoryEntity",
                "City", "WatchDownloadDialEntity", "DialUsedMappingEntity", "ThreeCircleEntity",
                "ThreeCircleGoalEntity", "ExtraSportEntity", "WholePlanEntity", "MenstrualEntity",
                "PhoneHeartRateEntity", "PhoneBloodOxygenEntity", "HeartBloodTagEntity",
                "AiWatchHistoryEntity", "WatchPressureEntity", "WatchHrvEntity")) {
                // A DELETE without WHERE empties the table but keeps it. For WeightEntity and
                // CloudUploadEntity, whose ids are AUTOINCREMENT, SQLite keeps the sequence
                // counter, so the first row inserted after a clear gets an id above the last one
                // issued instead of starting again at 1.
                _db.execSQL("DELETE FROM `$table`")
            }
            // This is reached only if all 27 deletes succeeded. If, say, the fifth DELETE throws,
            // this line is skipped and endTransaction rolls back the first four, so the tables are
            // never left half cleared.
            setTransactionSuccessful()
        } finally {
            // Commits when the transaction was marked successful and rolls back the whole batch
            // otherwise.
            endTransaction()
        }
    }

    /**
     * Builds the tracker that lets observers of DAO queries learn when these tables change.
     * RoomDatabase calls this during initialisation, but the tracker is bound to a connection only
     * later, in onOpen through internalInitInvalidationTracker.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        // Empty because the schema has no FTS tables whose content lives in shadow tables; the
        // capacity of 0 matches.
        val shadowTablesMap = HashMap<String, String>(0)
        // Empty because no database views are declared, so no view needs mapping to the tables it
        // reads.
        val viewTables = HashMap<String, Set<String>>(0)
        // Only the names passed here can be observed; a table created in createAllTables but
        // missing here would change without notifying live queries on it. The list holds the same
        // 27 tables as clearAllTables, in the same order.
        return InvalidationTracker(this, shadowTablesMap, viewTables, "MotionRecordEntity",
            "StepEntity", "WeightEntity", "WatchStepListEntity", "WatchSportListEntity",
            "WatchHeartRateListEntity", "WatchSleepListEntity", "WatchBloodOxygenEntity",
            "WatchConfigEntity", "WatchTempEntity", "DataEntity", "CloudUploadEntity",
            "DeviceHistoryEntity", "City", "WatchDownloadDialEntity", "DialUsedMappingEntity",
            "ThreeCircleEntity", "ThreeCircleGoalEntity", "ExtraSportEntity", "WholePlanEntity",
            "MenstrualEntity", "PhoneHeartRateEntity", "PhoneBloodOxygenEntity",
            "HeartBloodTagEntity", "AiWatchHistoryEntity", "WatchPressureEntity", "WatchHrvEntity")
    }

    /**
     * Wires the schema into a SupportSQLiteOpenHelper. The RoomOpenHelper built here is the
     * callback that the helper invokes on create, upgrade and open. The helper itself comes from
     * the factory in the configuration, so this method decides how the schema is handled but not
     * which SQLite implementation runs it.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Delegate(18) declares schema version 18. A file at a lower version takes
        // RoomOpenHelper's upgrade path: onPreMigrate, the migrations, onValidateSchema and
        // onPostMigrate, or else dropAllTables then createAllTables when destructive migration
        // applies. The first hash string after the delegate must equal the one inserted into
        // room_master_table below; the second is RoomOpenHelper's legacy hash argument.
        val _openCallback: RoomOpenHelper = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(18) {
            // Called on a brand-new file before onCreate. CREATE TABLE IF NOT EXISTS leaves an
            // existing table untouched instead of failing, and every column type, NOT NULL flag
            // and default here must agree with what onValidateSchema expects.
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // The key is mStartTime alone, so two records with the same start time cannot
                // coexist: a plain INSERT of the second fails, and INSERT OR REPLACE overwrites
                // the first. openId becomes '' when an insert omits it, and the four TEXT columns
                // declared without NOT NULL accept null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `MotionRecordEntity` (`type` INTEGER NOT NULL, `mStartTime` INTEGER NOT NULL, `mDurationInSecond` INTEGER NOT NULL, `mTotalDistance` INTEGER NOT NULL, `mGpsTrackers` TEXT NOT NULL, `mTrackerFilePath` TEXT, `mRemoteTrackerUrl` TEXT, `mRemotePerRecordsUrl` TEXT, `mCalories` INTEGER NOT NULL, `mStepCount` INTEGER NOT NULL, `mEndTime` INTEGER NOT NULL, `oneKmRecords` TEXT, `openId` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`mStartTime`))")
                // One row per time value. openId is not part of the key, so rows with equal time
                // but different openId collide; for example, a second row at time=1000 conflicts
                // with the first regardless of openId.
                db.execSQL("CREATE TABLE IF NOT EXISTS `StepEntity` (`time` INTEGER NOT NULL, `step` INTEGER NOT NULL, `openId` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`time`))")
                // Unlike the time-keyed tables, the key here is a separate AUTOINCREMENT id, so
                // several weights may share one time. SQLite draws the ids from a counter kept in
                // sqlite_sequence and never reuses a deleted id.
                db.execSQL("CREATE TABLE IF NOT EXISTS `WeightEntity` (`time` INTEGER NOT NULL, `weight` REAL NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `openId` TEXT NOT NULL DEFAULT '')")
                // Keyed by time only, so neither mac nor did distinguishes rows: data for the same
                // time from two devices lands on one key. Both openId and did default to '', and
                // deviceName is required.
                db.execSQL("CREATE TABLE IF NOT EXISTS `WatchStepListEntity` (`time` INTEGER NOT NULL, `mac` TEXT NOT NULL, `stepList` TEXT NOT NULL, `complete` INTEGER NOT NULL, `deviceName` TEXT NOT NULL, `openId` TEXT NOT NULL DEFAULT '', `did` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`time`))")
                // Keyed by startTime. heartRateList and deviceName are the only nullable columns;
                // steps, distance, calories, gap and the other integers must all be supplied.
                db.execSQL("CREATE TABLE IF NOT EXISTS `WatchSportListEntity` (`startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `validTime` INTEGER NOT NULL, `type` INTEGER NOT NULL, `steps` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `calories` INTEGER NOT NULL, `heartRateList` TEXT, `mac` TEXT NOT NULL, `deviceName` TEXT, `gap` INTEGER NOT NULL, `openId` TEXT NOT NULL DEFAULT '', `did` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`startTime`))")
                // Keyed by time. heartRateList holds the whole list as one NOT NULL TEXT value per
                // row, next to complete and interval, which are stored as integers.
                db.execSQL("CREATE TABLE IF NOT EXISTS `WatchHeartRateListEntity` (`time` INTEGER NOT NULL, `heartRateList` TEXT NOT NULL, `mac` TEXT NOT NULL, `complete` INTEGER NOT NULL, `interval` INTEGER NOT NULL, `openId` TEXT NOT NULL DEFAULT '', `did` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`time`))")
                // Same shape as the heart-rate table without interval: one TEXT sleepList per time
                // key, with complete stored as an integer.
                db.execSQL("CREATE TABLE IF NOT EXISTS `WatchSleepListEntity` (`time` INTEGER NOT NULL, `sleepList` TEXT NOT NULL, `mac` TEXT NOT NULL, `complete` INTEGER NOT NULL, `openId` TEXT NOT NULL DEFAULT '', `did` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`time`))")
                // Stores a single integer bloodOxygen reading per time rather than a list, so a
                // second reading at the same time collides on the key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `WatchBloodOxygenEntity` (`time` INTEGER NOT NULL, `bloodOxygen` INTEGER NOT NULL, `mac` TEXT NOT NULL, `openId` TEXT NOT NULL DEFAULT '', `did` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`time`))")
                // Keyed by mac, so it holds at most one configuration row per mac value. None of
                // its 14 columns allows null, and it has no openId column.
                db.execSQL("CREATE TABLE IF NOT EXISTS `WatchConfigEntity` (`mac` TEXT NOT NULL, `callIn` INTEGER NOT NULL, `reject` INTEGER NOT NULL, `appList` TEXT NOT NULL, `zenMode` INTEGER NOT NULL, `mirrorZen` INTEGER NOT NULL, `zenImmediately` INTEGER NOT NULL, `zenTiming` INTEGER NOT NULL, `zenFromTimeHour` INTEGER NOT NULL, `zenFromTimeMinute` INTEGER NOT NULL, `zenToTimeHour` INTEGER NOT NULL, `zenToTimeMinute` INTEGER NOT NULL, `zenDisableTime` INTEGER NOT NULL, `closeTimingDisableTime` INTEGER NOT NULL, PRIMARY KEY(`mac`))")
                // Has only three columns and neither openId nor did, unlike the surrounding watch
                // tables. It is keyed by time.
                db.execSQL("CREATE TABLE IF NOT EXISTS `WatchTempEntity` (`time` INTEGER NOT NULL, `temp` INTEGER NOT NULL, `mac` TEXT NOT NULL, PRIMARY KEY(`time`))")
                // Keyed by the TEXT column month, one row per month value. The 15 columns starting
                // with has are INTEGER NOT NULL with no default, so every insert must supply all
                // of them.
                db.execSQL("CREATE TABLE IF NOT EXISTS `DataEntity` (`month` TEXT NOT NULL, `hasWeight` INTEGER NOT NULL, `hasPhoneStep` INTEGER NOT NULL, `hasPhoneSport` INTEGER NOT NULL, `hasPhoneSportFlag` INTEGER NOT NULL, `hasWatchStep` INTEGER NOT NULL, `hasWatchHeartRate` INTEGER NOT NULL, `hasWatchSleep` INTEGER NOT NULL, `hasWatchSport` INTEGER NOT NULL, `hasExtraSport` INTEGER NOT NULL, `hasWatchBloodOxygen` INTEGER NOT NULL, `hasWatchTemperature` INTEGER NOT NULL, `hasPhoneBloodOxygen` INTEGER NOT NULL, `hasPhoneHeartRate` INTEGER NOT NULL, `hasWatchPressure` INTEGER NOT NULL, `hasWatchHRV` INTEGER NOT NULL, `openId` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`month`))")
                // apiPath and json are both nullable TEXT. The key is an AUTOINCREMENT id, so ids
                // grow with each insert and keep growing after the table is cleared.
                db.execSQL("CREATE TABLE IF NOT EXISTS `CloudUploadEntity` (`apiPath` TEXT, `json` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
                // Keyed by mac. connectedTime and disconnectedTime are nullable integers, so a
                // device can be stored with neither time, while pid and openId are required.
                db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceHistoryEntity` (`mac` TEXT NOT NULL, `name` TEXT, `alias` TEXT, `pid` TEXT NOT NULL, `connectedTime` INTEGER, `disconnectedTime` INTEGER, `openId` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`mac`))")
                // Keyed by the TEXT cityId. latitude and longitude are REAL NOT NULL, keyString is
                // the only optional column, and there is no openId column.
                db.execSQL("CREATE TABLE IF NOT EXISTS `City` (`cityId` TEXT NOT NULL, `cityName` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `keyString` TEXT, PRIMARY KEY(`cityId`))")
                // Keyed by dialStoreId. The separate id column is NOT NULL but not a key, so two
                // rows may share an id. Of the 18 columns, only dialStoreId, pid, thumbnail,
                // styleName, nativePath, id and dialType are required.
                db.execSQL("CREATE TABLE IF NOT EXISTS `WatchDownloadDialEntity` (`dialStoreId` INTEGER NOT NULL, `pid` TEXT NOT NULL, `nickname` TEXT, `des` TEXT, `brand` TEXT, `thumbnail` TEXT NOT NULL, `fileAddress` TEXT, `enabled` INTEGER, `country` TEXT, `styleName` TEXT NOT NULL, `nativePath` TEXT NOT NULL, `downloadNum` INTEGER, `createTime` TEXT, `updateTime` TEXT, `assetsPath` TEXT, `aodFileAddress` TEXT, `id` INTEGER NOT NULL, `dialType` INTEGER NOT NULL, PRIMARY KEY(`dialStoreId`))")
                // Keyed by mac alone, so each mac has a single row here. Writing another row for
                // the same mac conflicts with or replaces the old one instead of adding history.
                db.execSQL("CREATE TABLE IF NOT EXISTS `DialUsedMappingEntity` (`mac` TEXT NOT NULL, `dialStoreId` INTEGER NOT NULL, `cloudDialThumb` TEXT NOT NULL, `used` INTEGER NOT NULL, `dialIndex` INTEGER NOT NULL, `isInnerDial` INTEGER NOT NULL, `time` INTEGER NOT NULL, `openId` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`mac`))")
                // Keyed by startDate. steps, calories and durations are TEXT while their three
                // goals are INTEGER, so each row pairs text values with numeric goals.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ThreeCircleEntity` (`startDate` INTEGER NOT NULL, `steps` TEXT NOT NULL, `calories` TEXT NOT NULL, `durations` TEXT NOT NULL, `stepGoal` INTEGER NOT NULL, `caloriesGoal` INTEGER NOT NULL, `durationsGoal` INTEGER NOT NULL, `complete` INTEGER NOT NULL, `openId` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`startDate`))")
                // Keyed by nowDay, one row per nowDay value with three required integer goals and
                // the openId default.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ThreeCircleGoalEntity` (`nowDay` INTEGER NOT NULL, `stepNumberOfCompliance` INTEGER NOT NULL, `caloriesGoal` INTEGER NOT NULL, `sportDurationGoal` INTEGER NOT NULL, `openId` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`nowDay`))")
                // The key is startTime, not type, so two activities of different type that start
                // at the same time collide.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ExtraSportEntity` (`type` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `calories` INTEGER NOT NULL, `openId` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`startTime`))")
                // Keyed by mStartTime. mWeightGoal is REAL, mTimeGoal and mRemindTime are
                // integers, and mPlanDayList and mExerciseDay are the nullable TEXT columns.
                db.execSQL("CREATE TABLE IF NOT EXISTS `WholePlanEntity` (`mStartTime` INTEGER NOT NULL, `mEndTime` INTEGER NOT NULL, `mPlanDayList` TEXT, `mTimeGoal` INTEGER NOT NULL, `mWeightGoal` REAL NOT NULL, `mExerciseDay` TEXT, `mGoalType` INTEGER NOT NULL, `mIsRemind` INTEGER NOT NULL, `mRemindTime` INTEGER NOT NULL, `openId` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`mStartTime`))")
                // Keyed by month as TEXT. complete is a nullable INTEGER here, unlike the NOT NULL
                // complete columns of the time-keyed tables, so a row may leave it unset.
                db.execSQL("CREATE TABLE IF NOT EXISTS `MenstrualEntity` (`month` TEXT NOT NULL, `monthData` TEXT NOT NULL, `complete` INTEGER, `openId` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`month`))")
                // Keyed by time with one integer value and a required tagType; deviceName may be
                // null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `PhoneHeartRateEntity` (`time` INTEGER NOT NULL, `value` INTEGER NOT NULL, `complete` INTEGER NOT NULL, `deviceName` TEXT, `tagType` INTEGER NOT NULL, `openId` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`time`))")
                // Has the same column layout as PhoneHeartRateEntity, so the two tables differ
                // only in name. A change to one layout must be repeated by hand for the other if
                // they are to stay alike.
                db.execSQL("CREATE TABLE IF NOT EXISTS `PhoneBloodOxygenEntity` (`time` INTEGER NOT NULL, `value` INTEGER NOT NULL, `complete` INTEGER NOT NULL, `deviceName` TEXT, `tagType` INTEGER NOT NULL, `openId` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`time`))")
                // The key is tagType, not tagName, so two tags with the same tagType cannot
                // coexist even if their names differ.
                db.execSQL("CREATE TABLE IF NOT EXISTS `HeartBloodTagEntity` (`tagName` TEXT NOT NULL, `tagType` INTEGER NOT NULL, `openId` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`tagType`))")
                // Keyed by id declared without AUTOINCREMENT, unlike WeightEntity and
                // CloudUploadEntity. isRead is stored as an integer, and there is no openId
                // column.
                db.execSQL("CREATE TABLE IF NOT EXISTS `AiWatchHistoryEntity` (`id` INTEGER NOT NULL, `taskId` INTEGER NOT NULL, `imgUrl` TEXT NOT NULL, `path` TEXT NOT NULL, `isRead` INTEGER NOT NULL, `pid` TEXT NOT NULL, `dialStoreId` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // Keyed by date rather than time. pressureList holds the readings as one TEXT
                // value, and intervalTime is required.
                db.execSQL("CREATE TABLE IF NOT EXISTS `WatchPressureEntity` (`date` INTEGER NOT NULL, `pressureList` TEXT NOT NULL, `complete` INTEGER NOT NULL, `intervalTime` INTEGER NOT NULL, `openId` TEXT NOT NULL DEFAULT '', `did` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`date`))")
                // Same layout as WatchPressureEntity, with hrvList in place of pressureList, and
                // also keyed by date.
                db.execSQL("CREATE TABLE IF NOT EXISTS `WatchHrvEntity` (`date` INTEGER NOT NULL, `hrvList` TEXT NOT NULL, `complete` INTEGER NOT NULL, `intervalTime` INTEGER NOT NULL, `openId` TEXT NOT NULL DEFAULT '', `did` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`date`))")
                // room_master_table holds the schema identity. dropAllTables never drops it and
                // clearAllTables never empties it.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // INSERT OR REPLACE on the fixed id 42 keeps exactly one row however often this
                // runs. On open, RoomOpenHelper compares the stored hash with the first hash
                // string passed to its constructor and refuses to open a file whose hash differs.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5f93b34b95c9ffaf2a118a4ea4c88725')")
            }

            // Runs when an upgrade takes the destructive path. Every table of the schema is
            // dropped and then rebuilt empty by createAllTables, so stored rows are lost.
            override fun dropAllTables(db: SupportSQLiteDatabase) {
                // IF EXISTS keeps each drop from failing when the file predates a table, for
                // example an older file that never had WatchHrvEntity.
                db.execSQL("DROP TABLE IF EXISTS `MotionRecordEntity`")
                db.execSQL("DROP TABLE IF EXISTS `StepEntity`")
                db.execSQL("DROP TABLE IF EXISTS `WeightEntity`")
                db.execSQL("DROP TABLE IF EXISTS `WatchStepListEntity`")
                db.execSQL("DROP TABLE IF EXISTS `WatchSportListEntity`")
                db.execSQL("DROP TABLE IF EXISTS `WatchHeartRateListEntity`")
                db.execSQL("DROP TABLE IF EXISTS `WatchSleepListEntity`")
                db.execSQL("DROP TABLE IF EXISTS `WatchBloodOxygenEntity`")
                db.execSQL("DROP TABLE IF EXISTS `WatchConfigEntity`")
                db.execSQL("DROP TABLE IF EXISTS `WatchTempEntity`")
                db.execSQL("DROP TABLE IF EXISTS `DataEntity`")
                db.execSQL("DROP TABLE IF EXISTS `CloudUploadEntity`")
                db.execSQL("DROP TABLE IF EXISTS `DeviceHistoryEntity`")
                db.execSQL("DROP TABLE IF EXISTS `City`")
                db.execSQL("DROP TABLE IF EXISTS `WatchDownloadDialEntity`")
                db.execSQL("DROP TABLE IF EXISTS `DialUsedMappingEntity`")
                db.execSQL("DROP TABLE IF EXISTS `ThreeCircleEntity`")
                db.execSQL("DROP TABLE IF EXISTS `ThreeCircleGoalEntity`")
                db.execSQL("DROP TABLE IF EXISTS `ExtraSportEntity`")
                db.execSQL("DROP TABLE IF EXISTS `WholePlanEntity`")
                db.execSQL("DROP TABLE IF EXISTS `MenstrualEntity`")
                db.execSQL("DROP TABLE IF EXISTS `PhoneHeartRateEntity`")
                db.execSQL("DROP TABLE IF EXISTS `PhoneBloodOxygenEntity`")
                db.execSQL("DROP TABLE IF EXISTS `HeartBloodTagEntity`")
                db.execSQL("DROP TABLE IF EXISTS `AiWatchHistoryEntity`")
                db.execSQL("DROP TABLE IF EXISTS `WatchPressureEntity`")
                // room_master_table is left in place; createAllTables then rewrites its single row
                // with INSERT OR REPLACE.
                db.execSQL("DROP TABLE IF EXISTS `WatchHrvEntity`")
                // mCallbacks holds the callbacks registered on the database builder and is null
                // when none were added, hence the check below.
                val _callbacks = this@HealthDataBase_Impl.mCallbacks
                if (_callbacks != null) {
                    // The size is read once before the loop, so the loop assumes the list does not
                    // change while callbacks run.
                    val _size: Int = _callbacks.size
                    for (i in 0 until _size) {
                        // Every registered callback is told of the destructive migration, in list order.
                        _callbacks.get(i).onDestructiveMigration(db)
                    }
                }
            }

            // Called once, right after createAllTables on a brand-new file, so callbacks can seed
            // rows into tables that now exist. It is not called for a file that already had the
            // schema.
            override fun onCreate(db: SupportSQLiteDatabase) {
                val _callbacks = this@HealthDataBase_Impl.mCallbacks
                if (_callbacks != null) {
                    val _size: Int = _callbacks.size
                    for (i in 0 until _size) {
                        // Callbacks run in list order, and each receives the same raw connection.
                        _callbacks.get(i).onCreate(db)
                    }
                }
            }

            // Runs every time the file is opened, after any creation or migration has finished.
            override fun onOpen(db: SupportSQLiteDatabase) {
                // Stores the connection on the database before anything else, so code run below,
                // including callbacks, works against this connection.
                this@HealthDataBase_Impl.mDatabase = db
                // Binds the invalidation tracker created in createInvalidationTracker to this
                // connection. It runs before the callbacks, so the tracker is ready by the time
                // any of them touches the tables.
                this@HealthDataBase_Impl.internalInitInvalidationTracker(db)
                val _callbacks = this@HealthDataBase_Impl.mCallbacks
                if (_callbacks != null) {
                    val _size: Int = _callbacks.size
                    for (i in 0 until _size) {
                        // onOpen callbacks see a database that is fully created, migrated and
                        // validated.
                        _callbacks.get(i).onOpen(db)
                    }
                }
            }

            // Nothing runs after migrations here; RoomOpenHelper itself records the new identity
            // hash.
            override fun onPostMigrate(db: SupportSQLiteDatabase) {
            }

            // Runs on an upgrade before any migration step.
            override fun onPreMigrate(db: SupportSQLiteDatabase) {
                // Drops any FTS content-sync triggers in the file before migrations change tables;
                // the schema here declares no FTS tables of its own.
                dropFtsSyncTriggers(db)
            }

            // Runs after migrations to check that the migrated file matches the schema above. For
            // each of the 27 tables it builds the expected TableInfo, reads the actual one, and
            // returns a failure at the first mismatch, so only the first bad table is reported.
            // RoomOpenHelper turns a failure into an exception and the database does not open.
            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                // The HashMap capacity equals the column count, 13 here. In each TableInfo.Column,
                // the fourth argument is the position in the primary key (1 for mStartTime, 0 for
                // the rest) and the fifth is the SQL default, given only for openId.
                val columnsMotionRecordEntity = HashMap<String, TableInfo.Column>(13)
                columnsMotionRecordEntity.put("type", TableInfo.Column("type", "INTEGER", true, 0, null, 1))
                columnsMotionRecordEntity.put("mStartTime", TableInfo.Column("mStartTime", "INTEGER", true, 1, null, 1))
                columnsMotionRecordEntity.put("mDurationInSecond", TableInfo.Column("mDurationInSecond", "INTEGER", true, 0, null, 1))
                columnsMotionRecordEntity.put("mTotalDistance", TableInfo.Column("mTotalDistance", "INTEGER", true, 0, null, 1))
                columnsMotionRecordEntity.put("mGpsTrackers", TableInfo.Column("mGpsTrackers", "TEXT", true, 0, null, 1))
                columnsMotionRecordEntity.put("mTrackerFilePath", TableInfo.Column("mTrackerFilePath", "TEXT", false, 0, null, 1))
                columnsMotionRecordEntity.put("mRemoteTrackerUrl", TableInfo.Column("mRemoteTrackerUrl", "TEXT", false, 0, null, 1))
                columnsMotionRecordEntity.put("mRemotePerRecordsUrl", TableInfo.Column("mRemotePerRecordsUrl", "TEXT", false, 0, null, 1))
                columnsMotionRecordEntity.put("mCalories", TableInfo.Column("mCalories", "INTEGER", true, 0, null, 1))
                columnsMotionRecordEntity.put("mStepCount", TableInfo.Column("mStepCount", "INTEGER", true, 0, null, 1))
                columnsMotionRecordEntity.put("mEndTime", TableInfo.Column("mEndTime", "INTEGER", true, 0, null, 1))
                columnsMotionRecordEntity.put("oneKmRecords", TableInfo.Column("oneKmRecords", "TEXT", false, 0, null, 1))
                // The default is the SQL literal '' including its quotes, matching DEFAULT '' in
                // CREATE. A migration that added openId without that default would fail this
                // check.
                columnsMotionRecordEntity.put("openId", TableInfo.Column("openId", "TEXT", true, 0, "''", 1))
                // Empty sets: the table is expected to have no foreign keys and no indices.
                val _foreignKeysMotionRecordEntity = HashSet<TableInfo.ForeignKey>(0)
                val _indicesMotionRecordEntity = HashSet<TableInfo.Index>(0)
                val _infoMotionRecordEntity = TableInfo("MotionRecordEntity", columnsMotionRecordEntity,
                    _foreignKeysMotionRecordEntity, _indicesMotionRecordEntity)
                val _existingMotionRecordEntity = TableInfo.read(db, "MotionRecordEntity")
                // Columns are matched by name through the map, so their order in the file does not
                // matter. Type affinity, nullability and primary-key position must all agree.
                if (!_infoMotionRecordEntity.equals(_existingMotionRecordEntity)) {
                    // The message names the table, its entity class, and the expected and found
                    // descriptions; trimIndent strips the shared leading spaces of the raw string.
                    return RoomOpenHelper.ValidationResult(false, """
            MotionRecordEntity(com.transsion.common.db.entity.MotionRecordEntity).
             Expected:
            $_infoMotionRecordEntity
             Found:
            $_existingMotionRecordEntity
            """.trimIndent())
                }
                // Three columns: time is the sole key column at position 1, and openId is the only
                // one with a default.
                val columnsStepEntity = HashMap<String, TableInfo.Column>(3)
                columnsStepEntity.put("time", TableInfo.Column("time", "INTEGER", true, 1, null, 1))
                columnsStepEntity.put("step", TableInfo.Column("step", "INTEGER", true, 0, null, 1))
                columnsStepEntity.put("openId", TableInfo.Column("openId", "TEXT", true, 0, "''", 1))
                val _foreignKeysStepEntity = HashSet<TableInfo.ForeignKey>(0)
                val _indicesStepEntity = HashSet<TableInfo.Index>(0)
                val _infoStepEntity = TableInfo("StepEntity", columnsStepEntity, _foreignKeysStepEntity,
                    _indicesStepEntity)
                val _existingStepEntity = TableInfo.read(db, "StepEntity")
                if (!_infoStepEntity.equals(_existingStepEntity)) {
                    return RoomOpenHelper.ValidationResult(false, """
            StepEntity(com.transsion.common.db.entity.StepEntity).
             Expected:
            $_infoStepEntity
             Found:
            $_existingStepEntity
            """.trimIndent())
                }
                // time has key position 0 here because the key is id, so a file where time were
                // still the key would fail validation.
                val columnsWeightEntity = HashMap<String, TableInfo.Column>(4)
                columnsWeightEntity.put("time", TableInfo.Column("time", "INTEGER", true, 0, null, 1))
                columnsWeightEntity.put("weight", TableInfo.Column("weight", "REAL", true, 0, null, 1))
                columnsWeightEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                columnsWeightEntity.put("openId", TableInfo.Column("openId", "TEXT", true, 0, "''", 1))
                val _foreignKeysWeightEntity = HashSet<TableInfo.ForeignKey>(0)
                val _indicesWeightEntity = HashSet<TableInfo.Index>(0)
                val _infoWeightEntity = TableInfo("WeightEntity", columnsWeightEntity,
                    _foreignKeysWeightEntity, _indicesWeightEntity)
                val _existingWeightEntity = TableInfo.read(db, "WeightEntity")
                if (!_infoWeightEntity.equals(_existingWeightEntity)) {
                    return RoomOpenHelper.ValidationResult(false, """
            WeightEntity(com.transsion.common.db.entity.WeightEntity).
             Expected:
            $_infoWeightEntity
             Found:
            $_existingWeightEntity
            """.trimIndent())
                }
                // Seven columns, two of which (openId and did) carry the '' default. deviceName is
                // required here but nullable in WatchSportListEntity.
                val columnsWatchStepListEntity = HashMap<String, TableInfo.Column>(7)
                columnsWatchStepListEntity.put("time", TableInfo.Column("time", "INTEGER", true, 1, null, 1))
                columnsWatchStepListEntity.put("mac", TableInfo.Column("mac", "TEXT", true, 0, null, 1))
                columnsWatchStepListEntity.put("stepList", TableInfo.Column("stepList", "TEXT", true, 0, null, 1))
                columnsWatchStepListEntity.put("complete", TableInfo.Column("complete", "INTEGER", true, 0, null, 1))
                columnsWatchStepListEntity.put("deviceName", TableInfo.Column("deviceName", "TEXT", true, 0, null, 1))
                columnsWatchStepListEntity.put("openId", TableInfo.Column("openId", "TEXT", true, 0, "''", 1))
                columnsWatchStepListEntity.put("did", TableInfo.Column("did", "TEXT", true, 0, "''", 1))
                val _foreignKeysWatchStepListEntity = HashSet<TableInfo.ForeignKey>(0)
                val _indicesWatchStepListEntity = HashSet<TableInfo.Index>(0)
                val _infoWatchStepListEntity = TableInfo("WatchStepListEntity", columnsWatchStepListEntity,
                    _foreignKeysWatchStepListEntity, _indicesWatchStepListEntity)
                val _existingWatchStepListEntity = TableInfo.read(db, "WatchStepListEntity")
                if (!_infoWatchStepListEntity.equals(_existingWatchStepListEntity)) {
                    return RoomOpenHelper.ValidationResult(false, """
            WatchStepListEntity(com.transsion.common.db.entity.WatchStepListEntity).
             Expected:
            $_infoWatchStepListEntity
             Found:
            $_existingWatchStepListEntity
            """.trimIndent())
                }
                // heartRateList and deviceName are the two entries with notNull false; marking
                // either true would reject files made by the CREATE statement above.
                val columnsWatchSportListEntity = HashMap<String, TableInfo.Column>(13)
                columnsWatchSportListEntity.put("startTime", TableInfo.Column("startTime", "INTEGER", true, 1, null, 1))
                columnsWatchSportListEntity.put("endTime", TableInfo.Column("endTime", "INTEGER", true, 0, null, 1))
                columnsWatchSportListEntity.put("validTime", TableInfo.Column("validTime", "INTEGER", true, 0, null, 1))
                columnsWatchSportListEntity.put("type", TableInfo.Column("type", "INTEGER", true, 0, null, 1))
                columnsWatchSportListEntity.put("steps", TableInfo.Column("steps", "INTEGER", true, 0, null, 1))
                columnsWatchSportListEntity.put("distance", TableInfo.Column("distance", "INTEGER", true, 0, null, 1))
                columnsWatchSportListEntity.put("calories", TableInfo.Column("calories", "INTEGER", true, 0, null, 1))
                columnsWatchSportListEntity.put("heartRateList", TableInfo.Column("heartRateList", "TEXT", false, 0, null, 1))
                columnsWatchSportListEntity.put("mac", TableInfo.Column("mac", "TEXT", true, 0, null, 1))
                columnsWatchSportListEntity.put("deviceName", TableInfo.Column("deviceName", "TEXT", false, 0, null, 1))
                columnsWatchSportListEntity.put("gap", TableInfo.Column("gap", "INTEGER", true, 0, null, 1))
                columnsWatchSportListEntity.put("openId", TableInfo.Column("openId", "TEXT", true, 0, "''", 1))
                columnsWatchSportListEntity.put("did", TableInfo.Column("did", "TEXT", true, 0, "''", 1))
                val _foreignKeysWatchSportListEntity = HashSet<TableInfo.ForeignKey>(0)
                val _indicesWatchSportListEntity = HashSet<TableInfo.Index>(0)
                val _infoWatchSportListEntity = TableInfo("WatchSportListEntity", columnsWatchSportListEntity,
                    _foreignKeysWatchSportListEntity, _indicesWatchSportListEntity)
                val _existingWatchSportListEntity = TableInfo.read(db, "WatchSportListEntity")
                if (!_infoWatchSportListEntity.equals(_existingWatchSportListEntity)) {
                    return RoomOpenHelper.ValidationResult(false, """
            WatchSportListEntity(com.transsion.common.db.entity.WatchSportListEntity).
             Expected:
            $_infoWatchSportListEntity
             Found:
            $_existingWatchSportListEntity
            """.trimIndent())
                }
                // interval is INTEGER NOT NULL without a default. A migration that adds it to an
                // existing table must give it a non-null default, since SQLite refuses ALTER TABLE
                // ADD COLUMN with NOT NULL and no default.
                val columnsWatchHeartRateListEntity = HashMap<String, TableInfo.Column>(7)
                columnsWatchHeartRateListEntity.put("time", TableInfo.Column("time", "INTEGER", true, 1, null, 1))
                columnsWatchHeartRateListEntity.put("heartRateList", TableInfo.Column("heartRateList", "TEXT", true, 0, null, 1))
                columnsWatchHeartRateListEntity.put("mac", TableInfo.Column("mac", "TEXT", true, 0, null, 1))
                columnsWatchHeartRateListEntity.put("complete", TableInfo.Column("complete", "INTEGER", true, 0, null, 1))
                columnsWatchHeartRateListEntity.put("interval", TableInfo.Column("interval", "INTEGER", true, 0, null, 1))
                columnsWatchHeartRateListEntity.put("openId", TableInfo.Column("openId", "TEXT", true, 0, "''", 1))
                columnsWatchHeartRateListEntity.put("did", TableInfo.Column("did", "TEXT", true, 0, "''", 1))
                val _foreignKeysWatchHeartRateListEntity = HashSet<TableInfo.ForeignKey>(0)
                val _indicesWatchHeartRateListEntity = HashSet<TableInfo.Index>(0)
                val _infoWatchHeartRateListEntity = TableInfo("WatchHeartRateListEntity",
                    columnsWatchHeartRateListEntity, _foreignKeysWatchHeartRateListEntity,
                    _indicesWatchHeartRateListEntity)
                val _existingWatchHeartRateListEntity = TableInfo.read(db,
                    "WatchHeartRateListEntity")
                if (!_infoWatchHeartRateListEntity.equals(_existingWatchHeartRateListEntity)) {
                    return RoomOpenHelper.ValidationResult(false, """
            WatchHeartRateListEntity(com.transsion.common.db.entity.WatchHeartRateListEntity).
             Expected:
            $_infoWatchHeartRateListEntity
             Found:
            $_existingWatchHeartRateListEntity
            """.trimIndent())
                }
                // Six columns. complete is expected NOT NULL, so a file where it allows null fails
                // here.
                val columnsWatchSleepListEntity = HashMap<String, TableInfo.Column>(6)
                columnsWatchSleepListEntity.put("time", TableInfo.Column("time", "INTEGER", true, 1, null, 1))
                columnsWatchSleepListEntity.put("sleepList", TableInfo.Column("sleepList", "TEXT", true, 0, null, 1))
                columnsWatchSleepListEntity.put("mac", TableInfo.Column("mac", "TEXT", true, 0, null, 1))
                columnsWatchSleepListEntity.put("complete", TableInfo.Column("complete", "INTEGER", true, 0, null, 1))
                columnsWatchSleepListEntity.put("openId", TableInfo.Column("openId", "TEXT", true, 0, "''", 1))
                columnsWatchSleepListEntity.put("did", TableInfo.Column("did", "TEXT", true, 0, "''", 1))
                val _foreignKeysWatchSleepListEntity = HashSet<TableInfo.ForeignKey>(0)
                val _indicesWatchSleepListEntity = HashSet<TableInfo.Index>(0)
                val _infoWatchSleepListEntity = TableInfo("WatchSleepListEntity", columnsWatchSleepListEntity,
                    _foreignKeysWatchSleepListEntity, _indicesWatchSleepListEntity)
                val _existingWatchSleepListEntity = TableInfo.read(db, "WatchSleepListEntity")
                if (!_infoWatchSleepListEntity.equals(_existingWatchSleepListEntity)) {
                    return RoomOpenHelper.ValidationResult(false, """
            WatchSleepListEntity(com.transsion.common.db.entity.WatchSleepListEntity).
             Expected:
            $_infoWatchSleepListEntity
             Found:
            $_existingWatchSleepListEntity
            """.trimIndent())
                }
                // Five columns. bloodOxygen is a required INTEGER, and time holds key position 1.
                val columnsWatchBloodOxygenEntity = HashMap<String, TableInfo.Column>(5)
                columnsWatchBloodOxygenEntity.put("time", TableInfo.Column("time", "INTEGER", true, 1, null, 1))
                columnsWatchBloodOxygenEntity.put("bloodOxygen", TableInfo.Column("bloodOxygen", "INTEGER", true, 0, null, 1))
                columnsWatchBloodOxygenEntity.put("mac", TableInfo.Column("mac", "TEXT", true, 0, null, 1))
                columnsWatchBloodOxygenEntity.put("openId", TableInfo.Column("openId", "TEXT", true, 0, "''", 1))
                columnsWatchBloodOxygenEntity.put("did", TableInfo.Column("did", "TEXT", true, 0, "''", 1))
                val _foreignKeysWatchBloodOxygenEntity = HashSet<TableInfo.ForeignKey>(0)
                val _indicesWatchBloodOxygenEntity = HashSet<TableInfo.Index>(0)
                val _infoWatchBloodOxygenEntity = TableInfo("WatchBloodOxygenEntity",
                    columnsWatchBloodOxygenEntity, _foreignKeysWatchBloodOxygenEntity,
                    _indicesWatchBloodOxygenEntity)
                val _existingWatchBloodOxygenEntity = TableInfo.read(db,
                    "WatchBloodOxygenEntity")
                if (!_infoWatchBloodOxygenEntity.equals(_existingWatchBloodOxygenEntity)) {
                    return RoomOpenHelper.ValidationResult(false, """
            WatchBloodOxygenEntity(com.transsion.common.db.entity.WatchBloodOxygenEntity).
             Expected:
            $_infoWatchBloodOxygenEntity
             Found:
            $_existingWatchBloodOxygenEntity
            """.trimIndent())
                }
                // Fourteen entries, mac being the key at position 1, and none of them carries a
                // default.
                val columnsWatchConfigEntity = HashMap<String, TableInfo.Column>(14)
                columnsWatchConfigEntity.put("mac", TableInfo.Column("mac", "TEXT", true, 1, null, 1))
                columnsWatchConfigEntity.put("callIn", TableInfo.Column("callIn", "INTEGER", true, 0, null, 1))
                columnsWatchConfigEntity.put("reject", TableInfo.Column("reject", "INTEGER", true, 0, null, 1))
                columnsWatchConfigEntity.put("appList", TableInfo.Column("appList", "TEXT", true, 0, null, 1))
                columnsWatchConfigEntity.put("zenMode", TableInfo.Column("zenMode", "INTEGER", true, 0, null, 1))
                columnsWatchConfigEntity.put("mirrorZen", TableInfo.Column("mirrorZen", "INTEGER", true, 0, null, 1))
                columnsWatchConfigEntity.put("zenImmediately", TableInfo.Column("zenImmediately", "INTEGER", true, 0, null, 1))
                columnsWatchConfigEntity.put("zenTiming", TableInfo.Column("zenTiming", "INTEGER", true, 0, null, 1))
                columnsWatchConfigEntity.put("zenFromTimeHour", TableInfo.Column("zenFromTimeHour", "INTEGER", true, 0, null, 1))
                columnsWatchConfigEntity.put("zenFromTimeMinute", TableInfo.Column("zenFromTimeMinute", "INTEGER", true, 0, null, 1))
                columnsWatchConfigEntity.put("zenToTimeHour", TableInfo.Column("zenToTimeHour", "INTEGER", true, 0, null, 1))
                columnsWatchConfigEntity.put("zenToTimeMinute", TableInfo.Column("zenToTimeMinute", "INTEGER", true, 0, null, 1))
                columnsWatchConfigEntity.put("zenDisableTime", TableInfo.Column("zenDisableTime", "INTEGER", true, 0, null, 1))
                columnsWatchConfigEntity.put("closeTimingDisableTime", TableInfo.Column("closeTimingDisableTime", "INTEGER", true, 0, null, 1))
                val _foreignKeysWatchConfigEntity = HashSet<TableInfo.ForeignKey>(0)
                val _indicesWatchConfigEntity = HashSet<TableInfo.Index>(0)
                val _infoWatchConfigEntity = TableInfo("WatchConfigEntity", columnsWatchConfigEntity,
                    _foreignKeysWatchConfigEntity, _indicesWatchConfigEntity)
                val _existingWatchConfigEntity = TableInfo.read(db, "WatchConfigEntity")
                if (!_infoWatchConfigEntity.equals(_existingWatchConfigEntity)) {
                    return RoomOpenHelper.ValidationResult(false, """
            WatchConfigEntity(com.transsion.common.db.entity.WatchConfigEntity).
             Expected:
            $_infoWatchConfigEntity
             Found:
            $_existingWatchConfigEntity
            """.trimIndent())
                }
                // Three entries with no openId, so there is no default to compare for this table.
                val columnsWatchTempEntity = HashMap<String, TableInfo.Column>(3)
                columnsWatchTempEntity.put("time", TableInfo.Column("time", "INTEGER", true, 1, null, 1))
                columnsWatchTempEntity.put("temp", TableInfo.Column("temp", "INTEGER", true, 0, null, 1))
                columnsWatchTempEntity.put("mac", TableInfo.Column("mac", "TEXT", true, 0, null, 1))
                val _foreignKeysWatchTempEntity = HashSet<TableInfo.ForeignKey>(0)
                val _indicesWatchTempEntity = HashSet<TableInfo.Index>(0)
                val _infoWatchTempEntity = TableInfo("WatchTempEntity", columnsWatchTempEntity,
                    _foreignKeysWatchTempEntity, _indicesWatchTempEntity)
                val _existingWatchTempEntity = TableInfo.read(db, "WatchTempEntity")
                if (!_infoWatchTempEntity.equals(_existingWatchTempEntity)) {
                    return RoomOpenHelper.ValidationResult(false, """
            WatchTempEntity(com.transsion.common.db.entity.WatchTempEntity).
             Expected:
            $_infoWatchTempEntity
             Found:
            $_existingWatchTempEntity
            """.trimIndent())
                }
                // Capacity 17 is month plus the 15 has columns plus openId. month is the TEXT key,
                // and every other column except openId is a required integer.
                val columnsDataEntity = HashMap<String, TableInfo.Column>(17)
                columnsDataEntity.put("month", TableInfo.Column("month", "TEXT", true, 1, null, 1))
                columnsDataEntity.put("hasWeight", TableInfo.Column("hasWeight", "INTEGER", true, 0, null, 1))
                columnsDataEntity.put("hasPhoneStep", TableInfo.Column("hasPhoneStep", "INTEGER", true, 0, null, 1))
                columnsDataEntity.put("hasPhoneSport", TableInfo.Column("hasPhoneSport", "INTEGER", true, 0, null, 1))
                columnsDataEntity.put("hasPhoneSportFlag", TableInfo.Column("hasPhoneSportFlag", "INTEGER", true, 0, null, 1))
                columnsDataEntity.put("hasWatchStep", TableInfo.Column("hasWatchStep", "INTEGER", true, 0, null, 1))
                columnsDataEntity.put("hasWatchHeartRate", TableInfo.Column("hasWatchHeartRate", "INTEGER", true, 0, null, 1))
                columnsDataEntity.put("hasWatchSleep", TableInfo.Column("hasWatchSleep", "INTEGER", true, 0, null, 1))
                columnsDataEntity.put("hasWatchSport", TableInfo.Column("hasWatchSport", "INTEGER", true, 0, null, 1))
                columnsDataEntity.put("hasExtraSport", TableInfo.Column("hasExtraSport", "INTEGER", true, 0, null, 1))
                columnsDataEntity.put("hasWatchBloodOxygen", TableInfo.Column("hasWatchBloodOxygen", "INTEGER", true, 0, null, 1))
                columnsDataEntity.put("hasWatchTemperature", TableInfo.Column("hasWatchTemperature", "INTEGER", true, 0, null, 1))
                columnsDataEntity.put("hasPhoneBloodOxygen", TableInfo.Column("hasPhoneBloodOxygen", "INTEGER", true, 0, null, 1))
                columnsDataEntity.put("hasPhoneHeartRate", TableInfo.Column("hasPhoneHeartRate", "INTEGER", true, 0, null, 1))
                columnsDataEntity.put("hasWatchPressure", TableInfo.Column("hasWatchPressure", "INTEGER", true, 0, null, 1))
                columnsDataEntity.put("hasWatchHRV", TableInfo.Column("hasWatchHRV", "INTEGER", true, 0, null, 1))
                columnsDataEntity.put("openId", TableInfo.Column("openId", "TEXT", true, 0, "''", 1))
                val _foreignKeysDataEntity = HashSet<TableInfo.ForeignKey>(0)
                val _indicesDataEntity = HashSet<TableInfo.Index>(0)
                val _infoDataEntity = TableInfo("DataEntity", columnsDataEntity,
                    _foreignKeysDataEntity, _indicesDataEntity)
                val _existingDataEntity = TableInfo.read(db, "DataEntity")
                if (!_infoDataEntity.equals(_existingDataEntity)) {
                    return RoomOpenHelper.ValidationResult(false, """
            DataEntity(com.transsion.common.db.entity.DataEntity).
             Expected:
            $_infoDataEntity
             Found:
            $_existingDataEntity
            """.trimIndent())
                }
                // id is listed last but holds key position 1. AUTOINCREMENT is not part of what
                // TableInfo compares, so only type, nullability and key position are checked for
                // it.
                val columnsCloudUploadEntity = HashMap<String, TableInfo.Column>(3)
                columnsCloudUploadEntity.put("apiPath", TableInfo.Column("apiPath", "TEXT", false, 0, null, 1))
                columnsCloudUploadEntity.put("json", TableInfo.Column("json", "TEXT", false, 0, null, 1))
                columnsCloudUploadEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                val _foreignKeysCloudUploadEntity = HashSet<TableInfo.ForeignKey>(0)
                val _indicesCloudUploadEntity = HashSet<TableInfo.Index>(0)
                val _infoCloudUploadEntity = TableInfo("CloudUploadEntity", columnsCloudUploadEntity,
                    _foreignKeysCloudUploadEntity, _indicesCloudUploadEntity)
                val _existingCloudUploadEntity = TableInfo.read(db, "CloudUploadEntity")
                if (!_infoCloudUploadEntity.equals(_existingCloudUploadEntity)) {
                    return RoomOpenHelper.ValidationResult(false, """
            CloudUploadEntity(com.transsion.common.db.entity.CloudUploadEntity).
             Expected:
            $_infoCloudUploadEntity
             Found:
            $_existingCloudUploadEntity
            """.trimIndent())
                }
                // mac is the TEXT key. name, alias and both time columns are expected nullable,
                // while pid and openId are not.
                val columnsDeviceHistoryEntity = HashMap<String, TableInfo.Column>(7)
                columnsDeviceHistoryEntity.put("mac", TableInfo.Column("mac", "TEXT", true, 1, null, 1))
                columnsDeviceHistoryEntity.put("name", TableInfo.Column("name", "TEXT", false, 0, null, 1))
                columnsDeviceHistoryEntity.put("alias", TableInfo.Column("alias", "TEXT", false, 0, null, 1))
                columnsDeviceHistoryEntity.put("pid", TableInfo.Column("pid", "TEXT", true, 0, null, 1))
                columnsDeviceHistoryEntity.put("connectedTime", TableInfo.Column("connectedTime", "INTEGER", false, 0, null, 1))
                columnsDeviceHistoryEntity.put("disconnectedTime", TableInfo.Column("disconnectedTime", "INTEGER", false, 0, null, 1))
                columnsDeviceHistoryEntity.put("openId", TableInfo.Column("openId", "TEXT", true, 0, "''", 1))
                val _foreignKeysDeviceHistoryEntity = HashSet<TableInfo.ForeignKey>(0)
                val _indicesDeviceHistoryEntity = HashSet<TableInfo.Index>(0)
                val _infoDeviceHistoryEntity = TableInfo("DeviceHistoryEntity", columnsDeviceHistoryEntity,
                    _foreignKeysDeviceHistoryEntity, _indicesDeviceHistoryEntity)
                val _existingDeviceHistoryEntity = TableInfo.read(db, "DeviceHistoryEntity")
                if (!_infoDeviceHistoryEntity.equals(_existingDeviceHistoryEntity)) {
                    return RoomOpenHelper.ValidationResult(false, """
            DeviceHistoryEntity(com.transsion.common.db.entity.DeviceHistoryEntity).
             Expected:
            $_infoDeviceHistoryEntity
             Found:
            $_existingDeviceHistoryEntity
            """.trimIndent())
                }
                // Five entries. latitude and longitude are expected as REAL, and only keyString
                // may be null.
                val columnsCity = HashMap<String, TableInfo.Column>(5)
                columnsCity.put("cityId", TableInfo.Column("cityId", "TEXT", true, 1, null, 1))
                columnsCity.put("cityName", TableInfo.Column("cityName", "TEXT", true, 0, null, 1))
                columnsCity.put("latitude", TableInfo.Column("latitude", "REAL", true, 0, null, 1))
                columnsCity.put("longitude", TableInfo.Column("longitude", "REAL", true, 0, null, 1))
                columnsCity.put("keyString", TableInfo.Column("keyString", "TEXT", false, 0, null, 1))
                val _foreignKeysCity = HashSet<TableInfo.ForeignKey>(0)
                val _indicesCity = HashSet<TableInfo.Index>(0)
                val _infoCity = TableInfo("City", columnsCity, _foreignKeysCity, _indicesCity)
                val _existingCity = TableInfo.read(db, "City")
                if (!_infoCity.equals(_existingCity)) {
                    return RoomOpenHelper.ValidationResult(false, """
            City(com.transsion.common.db.entity.City).
             Expected:
            $_infoCity
             Found:
            $_existingCity
            """.trimIndent())
                }
                // Capacity 18 for 18 columns. id is required but sits at key position 0, since
                // dialStoreId is the key.
                val columnsWatchDownloadDialEntity = HashMap<String, TableInfo.Column>(18)
                columnsWatchDownloadDialEntity.put("dialStoreId", TableInfo.Column("dialStoreId", "INTEGER", true, 1, null, 1))
                columnsWatchDownloadDialEntity.put("pid", TableInfo.Column("pid", "TEXT", true, 0, null, 1))
                columnsWatchDownloadDialEntity.put("nickname", TableInfo.Column("nickname", "TEXT", false, 0, null, 1))
                columnsWatchDownloadDialEntity.put("des", TableInfo.Column("des", "TEXT", false, 0, null, 1))
                columnsWatchDownloadDialEntity.put("brand", TableInfo.Column("brand", "TEXT", false, 0, null, 1))
                columnsWatchDownloadDialEntity.put("thumbnail", TableInfo.Column("thumbnail", "TEXT", true, 0, null, 1))
                columnsWatchDownloadDialEntity.put("fileAddress", TableInfo.Column("fileAddress", "TEXT", false, 0, null, 1))
                columnsWatchDownloadDialEntity.put("enabled", TableInfo.Column("enabled", "INTEGER", false, 0, null, 1))
                columnsWatchDownloadDialEntity.put("country", TableInfo.Column("country", "TEXT", false, 0, null, 1))
                columnsWatchDownloadDialEntity.put("styleName", TableInfo.Column("styleName", "TEXT", true, 0, null, 1))
                columnsWatchDownloadDialEntity.put("nativePath", TableInfo.Column("nativePath", "TEXT", true, 0, null, 1))
                columnsWatchDownloadDialEntity.put("downloadNum", TableInfo.Column("downloadNum", "INTEGER", false, 0, null, 1))
                columnsWatchDownloadDialEntity.put("createTime", TableInfo.Column("createTime", "TEXT", false, 0, null, 1))
                columnsWatchDownloadDialEntity.put("updateTime", TableInfo.Column("updateTime", "TEXT", false, 0, null, 1))
                columnsWatchDownloadDialEntity.put("assetsPath", TableInfo.Column("assetsPath", "TEXT", false, 0, null, 1))
                columnsWatchDownloadDialEntity.put("aodFileAddress", TableInfo.Column("aodFileAddress", "TEXT", false, 0, null, 1))
                columnsWatchDownloadDialEntity.put("id", TableInfo.Column("id", "INTEGER", true, 0, null, 1))
                columnsWatchDownloadDialEntity.put("dialType", TableInfo.Column("dialType", "INTEGER", true, 0, null, 1))
                val _foreignKeysWatchDownloadDialEntity = HashSet<TableInfo.ForeignKey>(0)
                val _indicesWatchDownloadDialEntity = HashSet<TableInfo.Index>(0)
                val _infoWatchDownloadDialEntity = TableInfo("WatchDownloadDialEntity",
                    columnsWatchDownloadDialEntity, _foreignKeysWatchDownloadDialEntity,
                    _indicesWatchDownloadDialEntity)
                val _existingWatchDownloadDialEntity = TableInfo.read(db,
                    "WatchDownloadDialEntity")
                if (!_infoWatchDownloadDialEntity.equals(_existingWatchDownloadDialEntity)) {
                    return RoomOpenHelper.ValidationResult(false, """
            WatchDownloadDialEntity(com.transsion.common.db.entity.WatchDownloadDialEntity).
             Expected:
            $_infoWatchDownloadDialEntity
             Found:
            $_existingWatchDownloadDialEntity
            """.trimIndent())
                }
                // Eight entries keyed by mac, with openId the only default.
                val columnsDialUsedMappingEntity = HashMap<String, TableInfo.Column>(8)
                columnsDialUsedMappingEntity.put("mac", TableInfo.Column("mac", "TEXT", true, 1, null, 1))
                columnsDialUsedMappingEntity.put("dialStoreId", TableInfo.Column("dialStoreId", "INTEGER", true, 0, null, 1))
                columnsDialUsedMappingEntity.put("cloudDialThumb", TableInfo.Column("cloudDialThumb", "TEXT", true, 0, null, 1))
                columnsDialUsedMappingEntity.put("used", TableInfo.Column("used", "INTEGER", true, 0, null, 1))
                columnsDialUsedMappingEntity.put("dialIndex", TableInfo.Column("dialIndex", "INTEGER", true, 0, null, 1))
                columnsDialUsedMappingEntity.put("isInnerDial", TableInfo.Column("isInnerDial", "INTEGER", true, 0, null, 1))
                columnsDialUsedMappingEntity.put("time", TableInfo.Column("time", "INTEGER", true, 0, null, 1))
                columnsDialUsedMappingEntity.put("openId", TableInfo.Column("openId", "TEXT", true, 0, "''", 1))
                val _foreignKeysDialUsedMappingEntity = HashSet<TableInfo.ForeignKey>(0)
                val _indicesDialUsedMappingEntity = HashSet<TableInfo.Index>(0)
                val _infoDialUsedMappingEntity = TableInfo("DialUsedMappingEntity",
                    columnsDialUsedMappingEntity, _foreignKeysDialUsedMappingEntity,
                    _indicesDialUsedMappingEntity)
                val _existingDialUsedMappingEntity = TableInfo.read(db,
                    "DialUsedMappingEntity")
                if (!_infoDialUsedMappingEntity.equals(_existingDialUsedMappingEntity)) {
                    return RoomOpenHelper.ValidationResult(false, """
            DialUsedMappingEntity(com.transsion.common.db.entity.DialUsedMappingEntity).
             Expected:
            $_infoDialUsedMappingEntity
             Found:
            $_existingDialUsedMappingEntity
            """.trimIndent())
                }
                // steps, calories and durations are expected as TEXT, and the three goals as
                // INTEGER.
                val columnsThreeCircleEntity = HashMap<String, TableInfo.Column>(9)
                columnsThreeCircleEntity.put("startDate", TableInfo.Column("startDate", "INTEGER", true, 1, null, 1))
                columnsThreeCircleEntity.put("steps", TableInfo.Column("steps", "TEXT", true, 0, null, 1))
                columnsThreeCircleEntity.put("calories", TableInfo.Column("calories", "TEXT", true, 0, null, 1))
                columnsThreeCircleEntity.put("durations", TableInfo.Column("durations", "TEXT", true, 0, null, 1))
                columnsThreeCircleEntity.put("stepGoal", TableInfo.Column("stepGoal", "INTEGER", true, 0, null, 1))
                columnsThreeCircleEntity.put("caloriesGoal", TableInfo.Column("caloriesGoal", "INTEGER", true, 0, null, 1))
                columnsThreeCircleEntity.put("durationsGoal", TableInfo.Column("durationsGoal", "INTEGER", true, 0, null, 1))
                columnsThreeCircleEntity.put("complete", TableInfo.Column("complete", "INTEGER", true, 0, null, 1))
                columnsThreeCircleEntity.put("openId", TableInfo.Column("openId", "TEXT", true, 0, "''", 1))
                val _foreignKeysThreeCircleEntity = HashSet<TableInfo.ForeignKey>(0)
                val _indicesThreeCircleEntity = HashSet<TableInfo.Index>(0)
                val _infoThreeCircleEntity = TableInfo("ThreeCircleEntity", columnsThreeCircleEntity,
                    _foreignKeysThreeCircleEntity, _indicesThreeCircleEntity)
                val _existingThreeCircleEntity = TableInfo.read(db, "ThreeCircleEntity")
                if (!_infoThreeCircleEntity.equals(_existingThreeCircleEntity)) {
                    return RoomOpenHelper.ValidationResult(false, """
            ThreeCircleEntity(com.transsion.common.db.entity.ThreeCircleEntity).
             Expected:
            $_infoThreeCircleEntity
             Found:
            $_existingThreeCircleEntity
            """.trimIndent())
                }
                // Five entries. nowDay is the key, and stepNumberOfCompliance, caloriesGoal and
                // sportDurationGoal are required integers.
                val columnsThreeCircleGoalEntity = HashMap<String, TableInfo.Column>(5)
                columnsThreeCircleGoalEntity.put("nowDay", TableInfo.Column("nowDay", "INTEGER", true, 1, null, 1))
                columnsThreeCircleGoalEntity.put("stepNumberOfCompliance", TableInfo.Column("stepNumberOfCompliance", "INTEGER", true, 0, null, 1))
                columnsThreeCircleGoalEntity.put("caloriesGoal", TableInfo.Column("caloriesGoal", "INTEGER", true, 0, null, 1))
                columnsThreeCircleGoalEntity.put("sportDurationGoal", TableInfo.Column("sportDurationGoal", "INTEGER", true, 0, null, 1))
                columnsThreeCircleGoalEntity.put("openId", TableInfo.Column("openId", "TEXT", true, 0, "''", 1))
                val _foreignKeysThreeCircleGoalEntity = HashSet<TableInfo.ForeignKey>(0)
                val _indicesThreeCircleGoalEntity = HashSet<TableInfo.Index>(0)
                val _infoThreeCircleGoalEntity = TableInfo("ThreeCircleGoalEntity",
                    columnsThreeCircleGoalEntity, _foreignKeysThreeCircleGoalEntity,
                    _indicesThreeCircleGoalEntity)
                val _existingThreeCircleGoalEntity = TableInfo.read(db,
                    "ThreeCircleGoalEntity")
                if (!_infoThreeCircleGoalEntity.equals(_existingThreeCircleGoalEntity)) {
                    return RoomOpenHelper.ValidationResult(false, """
            ThreeCircleGoalEntity(com.transsion.common.db.entity.ThreeCircleGoalEntity).
             Expected:
            $_infoThreeCircleGoalEntity
             Found:
            $_existingThreeCircleGoalEntity
            """.trimIndent())
                }
                // type is listed first yet has key position 0; startTime holds position 1.
                val columnsExtraSportEntity = HashMap<String, TableInfo.Column>(6)
                columnsExtraSportEntity.put("type", TableInfo.Column("type", "INTEGER", true, 0, null, 1))
                columnsExtraSportEntity.put("startTime", TableInfo.Column("startTime", "INTEGER", true, 1, null, 1))
                columnsExtraSportEntity.put("endTime", TableInfo.Column("endTime", "INTEGER", true, 0, null, 1))
                columnsExtraSportEntity.put("duration", TableInfo.Column("duration", "INTEGER", true, 0, null, 1))
                columnsExtraSportEntity.put("calories", TableInfo.Column("calories", "INTEGER", true, 0, null, 1))
                columnsExtraSportEntity.put("openId", TableInfo.Column("openId", "TEXT", true, 0, "''", 1))
                val _foreignKeysExtraSportEntity = HashSet<TableInfo.ForeignKey>(0)
                val _indicesExtraSportEntity = HashSet<TableInfo.Index>(0)
                val _infoExtraSportEntity = TableInfo("ExtraSportEntity", columnsExtraSportEntity,
                    _foreignKeysExtraSportEntity, _indicesExtraSportEntity)
                val _existingExtraSportEntity = TableInfo.read(db, "ExtraSportEntity")
                if (!_infoExtraSportEntity.equals(_existingExtraSportEntity)) {
                    return RoomOpenHelper.ValidationResult(false, """
            ExtraSportEntity(com.transsion.common.db.entity.ExtraSportEntity).
             Expected:
            $_infoExtraSportEntity
             Found:
            $_existingExtraSportEntity
            """.trimIndent())
                }
                // Ten entries. mWeightGoal is the only REAL column, and mPlanDayList and
                // mExerciseDay are the nullable ones.
                val columnsWholePlanEntity = HashMap<String, TableInfo.Column>(10)
                columnsWholePlanEntity.put("mStartTime", TableInfo.Column("mStartTime", "INTEGER", true, 1, null, 1))
                columnsWholePlanEntity.put("mEndTime", TableInfo.Column("mEndTime", "INTEGER", true, 0, null, 1))
                columnsWholePlanEntity.put("mPlanDayList", TableInfo.Column("mPlanDayList", "TEXT", false, 0, null, 1))
                columnsWholePlanEntity.put("mTimeGoal", TableInfo.Column("mTimeGoal", "INTEGER", true, 0, null, 1))
                columnsWholePlanEntity.put("mWeightGoal", TableInfo.Column("mWeightGoal", "REAL", true, 0, null, 1))
                columnsWholePlanEntity.put("mExerciseDay", TableInfo.Column("mExerciseDay", "TEXT", false, 0, null, 1))
                columnsWholePlanEntity.put("mGoalType", TableInfo.Column("mGoalType", "INTEGER", true, 0, null, 1))
                columnsWholePlanEntity.put("mIsRemind", TableInfo.Column("mIsRemind", "INTEGER", true, 0, null, 1))
                columnsWholePlanEntity.put("mRemindTime", TableInfo.Column("mRemindTime", "INTEGER", true, 0, null, 1))
                columnsWholePlanEntity.put("openId", TableInfo.Column("openId", "TEXT", true, 0, "''", 1))
                val _foreignKeysWholePlanEntity = HashSet<TableInfo.ForeignKey>(0)
                val _indicesWholePlanEntity = HashSet<TableInfo.Index>(0)
                val _infoWholePlanEntity = TableInfo("WholePlanEntity", columnsWholePlanEntity,
                    _foreignKeysWholePlanEntity, _indicesWholePlanEntity)
                val _existingWholePlanEntity = TableInfo.read(db, "WholePlanEntity")
                if (!_infoWholePlanEntity.equals(_existingWholePlanEntity)) {
                    return RoomOpenHelper.ValidationResult(false, """
            WholePlanEntity(com.transsion.common.db.entity.WholePlanEntity).
             Expected:
            $_infoWholePlanEntity
             Found:
            $_existingWholePlanEntity
            """.trimIndent())
                }
                // complete is passed with notNull false, matching the nullable column in CREATE.
                val columnsMenstrualEntity = HashMap<String, TableInfo.Column>(4)
                columnsMenstrualEntity.put("month", TableInfo.Column("month", "TEXT", true, 1, null, 1))
                columnsMenstrualEntity.put("monthData", TableInfo.Column("monthData", "TEXT", true, 0, null, 1))
                columnsMenstrualEntity.put("complete", TableInfo.Column("complete", "INTEGER", false, 0, null, 1))
                columnsMenstrualEntity.put("openId", TableInfo.Column("openId", "TEXT", true, 0, "''", 1))
                val _foreignKeysMenstrualEntity = HashSet<TableInfo.ForeignKey>(0)
                val _indicesMenstrualEntity = HashSet<TableInfo.Index>(0)
                val _infoMenstrualEntity = TableInfo("MenstrualEntity", columnsMenstrualEntity,
                    _foreignKeysMenstrualEntity, _indicesMenstrualEntity)
                val _existingMenstrualEntity = TableInfo.read(db, "MenstrualEntity")
                if (!_infoMenstrualEntity.equals(_existingMenstrualEntity)) {
                    return RoomOpenHelper.ValidationResult(false, """
            MenstrualEntity(com.transsion.common.db.entity.MenstrualEntity).
             Expected:
            $_infoMenstrualEntity
             Found:
            $_existingMenstrualEntity
            """.trimIndent())
                }
                // Six entries keyed by time; deviceName is the only nullable one.
                val columnsPhoneHeartRateEntity = HashMap<String, TableInfo.Column>(6)
                columnsPhoneHeartRateEntity.put("time", TableInfo.Column("time", "INTEGER", true, 1, null, 1))
                columnsPhoneHeartRateEntity.put("value", TableInfo.Column("value", "INTEGER", true, 0, null, 1))
                columnsPhoneHeartRateEntity.put("complete", TableInfo.Column("complete", "INTEGER", true, 0, null, 1))
                columnsPhoneHeartRateEntity.put("deviceName", TableInfo.Column("deviceName", "TEXT", false, 0, null, 1))
                columnsPhoneHeartRateEntity.put("tagType", TableInfo.Column("tagType", "INTEGER", true, 0, null, 1))
                columnsPhoneHeartRateEntity.put("openId", TableInfo.Column("openId", "TEXT", true, 0, "''", 1))
                val _foreignKeysPhoneHeartRateEntity = HashSet<TableInfo.ForeignKey>(0)
                val _indicesPhoneHeartRateEntity = HashSet<TableInfo.Index>(0)
                val _infoPhoneHeartRateEntity = TableInfo("PhoneHeartRateEntity", columnsPhoneHeartRateEntity,
                    _foreignKeysPhoneHeartRateEntity, _indicesPhoneHeartRateEntity)
                val _existingPhoneHeartRateEntity = TableInfo.read(db,
                    "PhoneHeartRateEntity")
                if (!_infoPhoneHeartRateEntity.equals(_existingPhoneHeartRateEntity)) {
                    return RoomOpenHelper.ValidationResult(false, """
            PhoneHeartRateEntity(com.transsion.common.db.entity.PhoneHeartRateEntity).
             Expected:
            $_infoPhoneHeartRateEntity
             Found:
            $_existingPhoneHeartRateEntity
            """.trimIndent())
                }
                // Same entries as PhoneHeartRateEntity, checked separately under this table's
                // name.
                val columnsPhoneBloodOxygenEntity = HashMap<String, TableInfo.Column>(6)
                columnsPhoneBloodOxygenEntity.put("time", TableInfo.Column("time", "INTEGER", true, 1, null, 1))
                columnsPhoneBloodOxygenEntity.put("value", TableInfo.Column("value", "INTEGER", true, 0, null, 1))
                columnsPhoneBloodOxygenEntity.put("complete", TableInfo.Column("complete", "INTEGER", true, 0, null, 1))
                columnsPhoneBloodOxygenEntity.put("deviceName", TableInfo.Column("deviceName", "TEXT", false, 0, null, 1))
                columnsPhoneBloodOxygenEntity.put("tagType", TableInfo.Column("tagType", "INTEGER", true, 0, null, 1))
                columnsPhoneBloodOxygenEntity.put("openId", TableInfo.Column("openId", "TEXT", true, 0, "''", 1))
                val _foreignKeysPhoneBloodOxygenEntity = HashSet<TableInfo.ForeignKey>(0)
                val _indicesPhoneBloodOxygenEntity = HashSet<TableInfo.Index>(0)
                val _infoPhoneBloodOxygenEntity = TableInfo("PhoneBloodOxygenEntity",
                    columnsPhoneBloodOxygenEntity, _foreignKeysPhoneBloodOxygenEntity,
                    _indicesPhoneBloodOxygenEntity)
                val _existingPhoneBloodOxygenEntity = TableInfo.read(db,
                    "PhoneBloodOxygenEntity")
                if (!_infoPhoneBloodOxygenEntity.equals(_existingPhoneBloodOxygenEntity)) {
                    return RoomOpenHelper.ValidationResult(false, """
            PhoneBloodOxygenEntity(com.transsion.common.db.entity.PhoneBloodOxygenEntity).
             Expected:
            $_infoPhoneBloodOxygenEntity
             Found:
            $_existingPhoneBloodOxygenEntity
            """.trimIndent())
                }
                // tagType holds key position 1 although tagName is listed first.
                val columnsHeartBloodTagEntity = HashMap<String, TableInfo.Column>(3)
                columnsHeartBloodTagEntity.put("tagName", TableInfo.Column("tagName", "TEXT", true, 0, null, 1))
                columnsHeartBloodTagEntity.put("tagType", TableInfo.Column("tagType", "INTEGER", true, 1, null, 1))
                columnsHeartBloodTagEntity.put("openId", TableInfo.Column("openId", "TEXT", true, 0, "''", 1))
                val _foreignKeysHeartBloodTagEntity = HashSet<TableInfo.ForeignKey>(0)
                val _indicesHeartBloodTagEntity = HashSet<TableInfo.Index>(0)
                val _infoHeartBloodTagEntity = TableInfo("HeartBloodTagEntity", columnsHeartBloodTagEntity,
                    _foreignKeysHeartBloodTagEntity, _indicesHeartBloodTagEntity)
                val _existingHeartBloodTagEntity = TableInfo.read(db, "HeartBloodTagEntity")
                if (!_infoHeartBloodTagEntity.equals(_existingHeartBloodTagEntity)) {
                    return RoomOpenHelper.ValidationResult(false, """
            HeartBloodTagEntity(com.transsion.common.db.entity.HeartBloodTagEntity).
             Expected:
            $_infoHeartBloodTagEntity
             Found:
            $_existingHeartBloodTagEntity
            """.trimIndent())
                }
                // Seven required entries keyed by id, with no defaults and no openId.
                val columnsAiWatchHistoryEntity = HashMap<String, TableInfo.Column>(7)
                columnsAiWatchHistoryEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                columnsAiWatchHistoryEntity.put("taskId", TableInfo.Column("taskId", "INTEGER", true, 0, null, 1))
                columnsAiWatchHistoryEntity.put("imgUrl", TableInfo.Column("imgUrl", "TEXT", true, 0, null, 1))
                columnsAiWatchHistoryEntity.put("path", TableInfo.Column("path", "TEXT", true, 0, null, 1))
                columnsAiWatchHistoryEntity.put("isRead", TableInfo.Column("isRead", "INTEGER", true, 0, null, 1))
                columnsAiWatchHistoryEntity.put("pid", TableInfo.Column("pid", "TEXT", true, 0, null, 1))
                columnsAiWatchHistoryEntity.put("dialStoreId", TableInfo.Column("dialStoreId", "INTEGER", true, 0, null, 1))
                val _foreignKeysAiWatchHistoryEntity = HashSet<TableInfo.ForeignKey>(0)
                val _indicesAiWatchHistoryEntity = HashSet<TableInfo.Index>(0)
                val _infoAiWatchHistoryEntity = TableInfo("AiWatchHistoryEntity", columnsAiWatchHistoryEntity,
                    _foreignKeysAiWatchHistoryEntity, _indicesAiWatchHistoryEntity)
                val _existingAiWatchHistoryEntity = TableInfo.read(db,
                    "AiWatchHistoryEntity")
                if (!_infoAiWatchHistoryEntity.equals(_existingAiWatchHistoryEntity)) {
                    return RoomOpenHelper.ValidationResult(false, """
            AiWatchHistoryEntity(com.transsion.common.db.entity.AiWatchHistoryEntity).
             Expected:
            $_infoAiWatchHistoryEntity
             Found:
            $_existingAiWatchHistoryEntity
            """.trimIndent())
                }
                // date is the key at position 1. openId and did carry the '' default.
                val columnsWatchPressureEntity = HashMap<String, TableInfo.Column>(6)
                columnsWatchPressureEntity.put("date", TableInfo.Column("date", "INTEGER", true, 1, null, 1))
                columnsWatchPressureEntity.put("pressureList", TableInfo.Column("pressureList", "TEXT", true, 0, null, 1))
                columnsWatchPressureEntity.put("complete", TableInfo.Column("complete", "INTEGER", true, 0, null, 1))
                columnsWatchPressureEntity.put("intervalTime", TableInfo.Column("intervalTime", "INTEGER", true, 0, null, 1))
                columnsWatchPressureEntity.put("openId", TableInfo.Column("openId", "TEXT", true, 0, "''", 1))
                columnsWatchPressureEntity.put("did", TableInfo.Column("did", "TEXT", true, 0, "''", 1))
                val _foreignKeysWatchPressureEntity = HashSet<TableInfo.ForeignKey>(0)
                val _indicesWatchPressureEntity = HashSet<TableInfo.Index>(0)
                val _infoWatchPressureEntity = TableInfo("WatchPressureEntity",
                    columnsWatchPressureEntity, _foreignKeysWatchPressureEntity,
                    _indicesWatchPressureEntity)
                val _existingWatchPressureEntity = TableInfo.read(db,
                    "WatchPressureEntity")
                if (!_infoWatchPressureEntity.equals(_existingWatchPressureEntity)) {
                    return RoomOpenHelper.ValidationResult(false, """
            WatchPressureEntity(com.transsion.common.db.entity.WatchPressureEntity).
             Expected:
            $_infoWatchPressureEntity
             Found:
            $_existingWatchPressureEntity
            """.trimIndent())
                }
                // The last table checked; a mismatch here is the last failure that can be reported
                // before success.
                val columnsWatchHrvEntity = HashMap<String, TableInfo.Column>(6)
                columnsWatchHrvEntity.put("date", TableInfo.Column("date", "INTEGER", true, 1, null, 1))
                columnsWatchHrvEntity.put("hrvList", TableInfo.Column("hrvList", "TEXT", true, 0, null, 1))
                columnsWatchHrvEntity.put("complete", TableInfo.Column("complete", "INTEGER", true, 0, null, 1))
                columnsWatchHrvEntity.put("intervalTime", TableInfo.Column("intervalTime", "INTEGER", true, 0, null, 1))
                columnsWatchHrvEntity.put("openId", TableInfo.Column("openId", "TEXT", true, 0, "''", 1))
                columnsWatchHrvEntity.put("did", TableInfo.Column("did", "TEXT", true, 0, "''", 1))
                val _foreignKeysWatchHrvEntity = HashSet<TableInfo.ForeignKey>(0)
                val _indicesWatchHrvEntity = HashSet<TableInfo.Index>(0)
                val _infoWatchHrvEntity = TableInfo("WatchHrvEntity", columnsWatchHrvEntity,
                    _foreignKeysWatchHrvEntity, _indicesWatchHrvEntity)
                val _existingWatchHrvEntity = TableInfo.read(db, "WatchHrvEntity")
                if (!_infoWatchHrvEntity.equals(_existingWatchHrvEntity)) {
                    return RoomOpenHelper.ValidationResult(false, """
            WatchHrvEntity(com.transsion.common.db.entity.WatchHrvEntity).
             Expected:
            $_infoWatchHrvEntity
             Found:
            $_existingWatchHrvEntity
            """.trimIndent())
                }
                // Reached only when all 27 tables matched. No message is needed on success, so it
                // is null.
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, "5f93b34b95c9ffaf2a118a4ea4c88725", "d3f592d2dd3958bd35cdd596780c2abc")
        // The two false flags are Configuration's useNoBackupDirectory and allowDataLossOnRecovery
        // options, both left off. config.name picks the file, and a null name gives an in-memory
        // database.
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
            SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false, false)
        // The factory from the configuration builds the actual helper. The file is not opened here
        // but on the first readable or writable access, which then drives the delegate's
        // callbacks.
        val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
        return _helper
    }

    /**
     * No automatic migrations are declared, so upgrades from an older version rely on Migration
     * objects in the configuration or on destructive fallback.
     */
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        // Arrays.asList with no arguments gives an empty fixed-size list; the specs map passed in
        // goes unread.
        return Arrays.asList()
    }

    /**
     * No AutoMigrationSpec classes are required, which agrees with the empty auto-migration list.
     */
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        // A new empty set is returned on each call.
        val _typeConvertersMap = HashSet<Class<out AutoMigrationSpec>>()
        return _typeConvertersMap
    }

    /**
     * Maps each DAO interface to the type-converter classes it needs supplied when the database is
     * built. Every list here is empty, so the builder does not have to provide any converter
     * instance.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        // The keys are the DAO interfaces, not the implementation classes that the accessors below
        // construct.
        _typeConvertersMap.put(StepDao::class.java, Collections.emptyList<Class<*>>())
        _typeConvertersMap.put(MotionRecordDao::class.java,
            Collections.emptyList<Class<*>>())
        _typeConvertersMap.put(WeightDao::class.java, Collections.emptyList<Class<*>>())
        _typeConvertersMap.put(WatchStepListDao::class.java,
            Collections.emptyList<Class<*>>())
        _typeConvertersMap.put(WatchSportDao::class.java, Collections.emptyList<Class<*>>())
        _typeConvertersMap.put(WatchHeartRateListDao::class.java,
            Collections.emptyList<Class<*>>())
        _typeConvertersMap.put(WatchSleepListDao::class.java,
            Collections.emptyList<Class<*>>())
        _typeConvertersMap.put(WatchBloodOxygenDao::class.java,
            Collections.emptyList<Class<*>>())
        _typeConvertersMap.put(WatchConfigDao::class.java, Collections.emptyList<Class<*>>())
        _typeConvertersMap.put(DataEntityDao::class.java, Collections.emptyList<Class<*>>())
        _typeConvertersMap.put(CloudUploadDao::class.java,
            Collections.emptyList<Class<*>>())
        _typeConvertersMap.put(DeviceHistoryDao::class.java,
            Collections.emptyList<Class<*>>())
        _typeConvertersMap.put(CityDao::class.java, Collections.emptyList<Class<*>>())
        _typeConvertersMap.put(WatchDownloadDialDao::class.java,
            Collections.emptyList<Class<*>>())
        _typeConvertersMap.put(DialUsedMappingDao::class.java,
            Collections.emptyList<Class<*>>())
        _typeConvertersMap.put(ThreeCircleDao::class.java, Collections.emptyList<Class<*>>())
        _typeConvertersMap.put(ThreeCircleGoalDao::class.java, Collections.emptyList<Class<*>>())
        _typeConvertersMap.put(ExtraSportDao::class.java, Collections.emptyList<Class<*>>())
        _typeConvertersMap.put(WholePlanDao::class.java, Collections.emptyList<Class<*>>())
        _typeConvertersMap.put(MenstrualDao::class.java, Collections.emptyList<Class<*>>())
        _typeConvertersMap.put(PhoneHeartRateDao::class.java,
            Collections.emptyList<Class<*>>())
        _typeConvertersMap.put(PhoneBloodOxygenDao::class.java,
            Collections.emptyList<Class<*>>())
        _typeConvertersMap.put(HeartBloodTagDao::class.java,
            Collections.emptyList<Class<*>>())
        _typeConvertersMap.put(WatchPressureDao::class.java,
            Collections.emptyList<Class<*>>())
        _typeConvertersMap.put(WatchHrvDao::class.java, Collections.emptyList<Class<*>>())
        _typeConvertersMap.put(AiWatchHistoryDao::class.java,
            Collections.emptyList<Class<*>>())
        // A fresh mutable map is returned on each call.
        return _typeConvertersMap
    }

    /**
     * Double-checked lazy creation. The first read of the volatile field needs no lock; only while
     * it is null does the call lock this database and check again, so two threads racing on first
     * use still build a single StepDao_Impl.
     */
    override fun stepDao(): StepDao {
        if (_stepDao != null) {
            return _stepDao!!
        } else {
            // Locks on the database instance itself, the same monitor every DAO accessor here
            // uses, so first creation of different DAOs is serialised too.
            synchronized(this) {
                // Second check: another thread may have created the object while this one waited
                // for the lock.
                if (_stepDao == null) {
                    // The implementation receives this database, through which its queries run.
                    _stepDao = StepDao_Impl(this)
                }
                // Returned from inside the lock, so the caller gets the object this thread saw or
                // wrote.
                return _stepDao!!
            }
        }
    }

    /**
     * Same lazy pattern as stepDao. After the first call, every call returns the same
     * MotionRecordDao_Impl without locking.
     */
    override fun motionRecordDao(): MotionRecordDao {
        if (_motionRecordDao != null) {
            return _motionRecordDao!!
        } else {
            synchronized(this) {
                if (_motionRecordDao == null) {
                    _motionRecordDao = MotionRecordDao_Impl(this)
                }
                return _motionRecordDao!!
            }
        }
    }

    /**
     * Builds WeightDao_Impl on first use under the database lock and returns the cached object
     * afterwards.
     */
    override fun weightDao(): WeightDao {
        if (_weightDao != null) {
            return _weightDao!!
        } else {
            synchronized(this) {
                if (_weightDao == null) {
                    _weightDao = WeightDao_Impl(this)
                }
                return _weightDao!!
            }
        }
    }

    /**
     * The unlocked read returns the cached WatchStepListDao_Impl; only the first callers contend
     * for the lock.
     */
    override fun watchStepListDao(): WatchStepListDao {
        if (_watchStepListDao != null) {
            return _watchStepListDao!!
        } else {
            synchronized(this) {
                if (_watchStepListDao == null) {
                    _watchStepListDao = WatchStepListDao_Impl(this)
                }
                return _watchStepListDao!!
            }
        }
    }

    /**
     * Lazily creates WatchSportDao_Impl. The inner null check stops a second thread from replacing
     * an instance already handed out.
     */
    override fun watchSportDao(): WatchSportDao {
        if (_watchSportDao != null) {
            return _watchSportDao!!
        } else {
            synchronized(this) {
                if (_watchSportDao == null) {
                    _watchSportDao = WatchSportDao_Impl(this)
                }
                return _watchSportDao!!
            }
        }
    }

    /**
     * Returns a WatchHeartRateListDao_Impl, created once and reused for the life of this database
     * object.
     */
    override fun watchHeartRateListDao(): WatchHeartRateListDao {
        if (_watchHeartRateListDao != null) {
            return _watchHeartRateListDao!!
        } else {
            synchronized(this) {
                if (_watchHeartRateListDao == null) {
                    _watchHeartRateListDao = WatchHeartRateListDao_Impl(this)
                }
                return _watchHeartRateListDao!!
            }
        }
    }

    /**
     * First call builds WatchSleepListDao_Impl while holding this database's monitor; later calls
     * skip the lock.
     */
    override fun watchSleepListDao(): WatchSleepListDao {
        if (_watchSleepListDao != null) {
            return _watchSleepListDao!!
        } else {
            synchronized(this) {
                if (_watchSleepListDao == null) {
                    _watchSleepListDao = WatchSleepListDao_Impl(this)
                }
                return _watchSleepListDao!!
            }
        }
    }

    /**
     * Same double-checked creation, producing WatchBloodOxygenDao_Impl for the WatchBloodOxygenDao
     * interface.
     */
    override fun watchBloodOxygenDao(): WatchBloodOxygenDao {
        if (_watchBloodOxygenDao != null) {
            return _watchBloodOxygenDao!!
        } else {
            synchronized(this) {
                if (_watchBloodOxygenDao == null) {
                    _watchBloodOxygenDao = WatchBloodOxygenDao_Impl(this)
                }
                return _watchBloodOxygenDao!!
            }
        }
    }

    /**
     * Lazily builds WatchConfigDao_Impl. Callers on different threads receive the same object.
     */
    override fun watchConfigDao(): WatchConfigDao {
        if (_watchConfigDao != null) {
            return _watchConfigDao!!
        } else {
            synchronized(this) {
                if (_watchConfigDao == null) {
                    _watchConfigDao = WatchConfigDao_Impl(this)
                }
                return _watchConfigDao!!
            }
        }
    }

    /**
     * Creates DataEntityDao_Impl on first request and caches it in _dataEntityDao.
     */
    override fun dataEntityDao(): DataEntityDao {
        if (_dataEntityDao != null) {
            return _dataEntityDao!!
        } else {
            synchronized(this) {
                if (_dataEntityDao == null) {
                    _dataEntityDao = DataEntityDao_Impl(this)
                }
                return _dataEntityDao!!
            }
        }
    }

    /**
     * Returns the cached CloudUploadDao_Impl, building it under the lock when the field is still
     * null.
     */
    override fun cloudUploadDao(): CloudUploadDao {
        if (_cloudUploadDao != null) {
            return _cloudUploadDao!!
        } else {
            synchronized(this) {
                if (_cloudUploadDao == null) {
                    _cloudUploadDao = CloudUploadDao_Impl(this)
                }
                return _cloudUploadDao!!
            }
        }
    }

    /**
     * Lazily creates DeviceHistoryDao_Impl, passing this database to it.
     */
    override fun deviceHistoryDao(): DeviceHistoryDao {
        if (_deviceHistoryDao != null) {
            return _deviceHistoryDao!!
        } else {
            synchronized(this) {
                if (_deviceHistoryDao == null) {
                    _deviceHistoryDao = DeviceHistoryDao_Impl(this)
                }
                return _deviceHistoryDao!!
            }
        }
    }

    /**
     * Builds CityDao_Impl once; the volatile field makes it visible to later unlocked reads.
     */
    override fun cityDao(): CityDao {
        if (_cityDao != null) {
            return _cityDao!!
        } else {
            synchronized(this) {
                if (_cityDao == null) {
                    _cityDao = CityDao_Impl(this)
                }
                return _cityDao!!
            }
        }
    }

    /**
     * Same pattern: DialUsedMappingDao_Impl is created at most once by this accessor.
     */
    override fun dialUsedMappingDao(): DialUsedMappingDao {
        if (_dialUsedMappingDao != null) {
            return _dialUsedMappingDao!!
        } else {
            synchronized(this) {
                if (_dialUsedMappingDao == null) {
                    _dialUsedMappingDao = DialUsedMappingDao_Impl(this)
                }
                return _dialUsedMappingDao!!
            }
        }
    }

    /**
     * Lazily creates ThreeCircleDao_Impl and returns that same object on every later call.
     */
    override fun threeCircleDao(): ThreeCircleDao {
        if (_threeCircleDao != null) {
            return _threeCircleDao!!
        } else {
            synchronized(this) {
                if (_threeCircleDao == null) {
                    _threeCircleDao = ThreeCircleDao_Impl(this)
                }
                return _threeCircleDao!!
            }
        }
    }

    /**
     * First use builds ThreeCircleGoalDao_Impl under the lock; later calls read the field
     * directly.
     */
    override fun threeCircleGoalDao(): ThreeCircleGoalDao {
        if (_threeCircleGoalDao != null) {
            return _threeCircleGoalDao!!
        } else {
            synchronized(this) {
                if (_threeCircleGoalDao == null) {
                    _threeCircleGoalDao = ThreeCircleGoalDao_Impl(this)
                }
                return _threeCircleGoalDao!!
            }
        }
    }

    /**
     * Returns a single cached ExtraSportDao_Impl, created on demand.
     */
    override fun extraSportDao(): ExtraSportDao {
        if (_extraSportDao != null) {
            return _extraSportDao!!
        } else {
            synchronized(this) {
                if (_extraSportDao == null) {
                    _extraSportDao = ExtraSportDao_Impl(this)
                }
                return _extraSportDao!!
            }
        }
    }

    /**
     * Lazily builds WholePlanDao_Impl with this database as its argument.
     */
    override fun wholePlanDao(): WholePlanDao {
        if (_wholePlanDao != null) {
            return _wholePlanDao!!
        } else {
            synchronized(this) {
                if (_wholePlanDao == null) {
                    _wholePlanDao = WholePlanDao_Impl(this)
                }
                return _wholePlanDao!!
            }
        }
    }

    /**
     * Creates MenstrualDao_Impl on first call and reuses it for all later callers.
     */
    override fun menstrualDao(): MenstrualDao {
        if (_menstrualDao != null) {
            return _menstrualDao!!
        } else {
            synchronized(this) {
                if (_menstrualDao == null) {
                    _menstrualDao = MenstrualDao_Impl(this)
                }
                return _menstrualDao!!
            }
        }
    }

    /**
     * Double-checked creation of PhoneHeartRateDao_Impl, locked on this database.
     */
    override fun phoneHeartRateDao(): PhoneHeartRateDao {
        if (_phoneHeartRateDao != null) {
            return _phoneHeartRateDao!!
        } else {
            synchronized(this) {
                if (_phoneHeartRateDao == null) {
                    _phoneHeartRateDao = PhoneHeartRateDao_Impl(this)
                }
                return _phoneHeartRateDao!!
            }
        }
    }

    /**
     * Returns the cached PhoneBloodOxygenDao_Impl, building it once when first requested.
     */
    override fun phoneBloodOxygenDao(): PhoneBloodOxygenDao {
        if (_phoneBloodOxygenDao != null) {
            return _phoneBloodOxygenDao!!
        } else {
            synchronized(this) {
                if (_phoneBloodOxygenDao == null) {
                    _phoneBloodOxygenDao = PhoneBloodOxygenDao_Impl(this)
                }
                return _phoneBloodOxygenDao!!
            }
        }
    }

    /**
     * Lazily builds HeartBloodTagDao_Impl; a racing second caller waits on the lock and then finds
     * it set.
     */
    override fun heartBloodTagDao(): HeartBloodTagDao {
        if (_heartBloodTagDao != null) {
            return _heartBloodTagDao!!
        } else {
            synchronized(this) {
                if (_heartBloodTagDao == null) {
                    _heartBloodTagDao = HeartBloodTagDao_Impl(this)
                }
                return _heartBloodTagDao!!
            }
        }
    }

    /**
     * Creates WatchPressureDao_Impl on first use and caches it in _watchPressureDao.
     */
    override fun watchPressureDao(): WatchPressureDao {
        if (_watchPressureDao != null) {
            return _watchPressureDao!!
        } else {
            synchronized(this) {
                if (_watchPressureDao == null) {
                    _watchPressureDao = WatchPressureDao_Impl(this)
                }
                return _watchPressureDao!!
            }
        }
    }

    /**
     * Returns a single WatchHrvDao_Impl built on demand under the database monitor.
     */
    override fun watchHrvDao(): WatchHrvDao {
        if (_watchHrvDao != null) {
            return _watchHrvDao!!
        } else {
            synchronized(this) {
                if (_watchHrvDao == null) {
                    _watchHrvDao = WatchHrvDao_Impl(this)
                }
                return _watchHrvDao!!
            }
        }
    }

    /**
     * Lazily creates AiWatchHistoryDao_Impl with the same locking and caching as the other
     * accessors.
     */
    override fun aiWatchHistoryDao(): AiWatchHistoryDao {
        if (_aiWatchHistoryDao != null) {
            return _aiWatchHistoryDao!!
        } else {
            synchronized(this) {
                if (_aiWatchHistoryDao == null) {
                    _aiWatchHistoryDao = AiWatchHistoryDao_Impl(this)
                }
                return _aiWatchHistoryDao!!
            }
        }
    }
}
