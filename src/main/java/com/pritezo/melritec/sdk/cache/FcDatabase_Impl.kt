/*
 * Implements FcDatabase: builds the open helper that creates, checks and drops the four tables,
 * sets up change tracking for them, and hands out one DAO instance per table, created lazily.
 * Opening a file goes through the RoomOpenHelper delegate: createAllTables on a new file, then
 * onOpen, which stores the database and starts the invalidation tracker before user callbacks run.
 * The four DAO fields are shared across threads, and each is filled at most once under the
 * instance lock. Table names, the column definitions in createAllTables and the expected schemas
 * in onValidateSchema must all change together, or opening an existing file fails validation.
 */
package com.pritezo.melritec.sdk.cache

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import app.melritec.data.HeartRateDao
import dao.HeartRateDao_Impl
import dao.OxygenDao
import dao.OxygenDao_Impl
import app.melritec.data.SleepDao
import dao.SleepDao_Impl
import app.melritec.data.StepDao
import dao.StepDao_Impl
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo as TableSchema
import androidx.sqlite.db.SupportSQLiteOpenHelper as OpenHelper
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap

class FcDatabase_Impl : FcDatabase() {
  @Volatile
  @JvmField
  var _oxygenDao: OxygenDao_Impl? = null

  /**
   * Same once-only caching as _oxygenDao, filled by heartRateDao().
   */
  @Volatile
  @JvmField
  var _heartRateDao: HeartRateDao_Impl? = null

  /**
   * Same once-only caching, filled by stepDao().
   */
  @Volatile
  @JvmField
  var _stepDao: StepDao_Impl? = null

  /**
   * Same once-only caching, filled by sleepDao().
   */
  @Volatile
  @JvmField
  var _sleepDao: SleepDao_Impl? = null

  /**
   * Empties the four tables in one transaction, as RoomDatabase.clearAllTables asks.
   */
  override fun clearAllTables() {
    // Fails when called on the main thread, unless the database was built to allow main-thread
    // queries, because the deletes below run synchronously.
    assertNotMainThread()
    val _db = openHelper.writableDatabase
    try {
      // If any DELETE throws, endTransaction in finally runs without setTransactionSuccessful, so
      // rows already deleted from earlier tables are rolled back.
      beginTransaction()
      // This list must name the same tables that createAllTables creates, or a table is left
      // uncleared or a DELETE fails on a missing table.
      for (table in arrayOf("FcStepEntity", "FcSleepEntity", "FcHeartRateEntity", "FcOxygenEntity")) {
        _db.execSQL("DELETE FROM `$table`")
      }
      setTransactionSuccessful()
    } finally {
      endTransaction()
    }
  }

  /**
   * Tracks writes to the four tables so observers can be told when they change; the two empty maps
   * mean no shadow tables and no views are mapped onto them.
   */
  override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this, HashMap<String, String>(0), HashMap<String, Set<String>>(0), "FcStepEntity", "FcSleepEntity", "FcHeartRateEntity", "FcOxygenEntity")

  override fun createOpenHelper(config: DatabaseConfiguration): OpenHelper {
    // Delegate version 1 must equal the version in the @Database annotation; RoomOpenHelper
    // compares the first hash string passed at the end of this call with the one stored in
    // room_master_table to detect a file built for a different schema.
    val _openCallback: RoomOpenHelper = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
      override fun createAllTables(_db: SupportSQLiteDatabase) {
        // Step rows are keyed by device and timestamp together, so inserting ("band", 1000) twice
        // collides with the existing row instead of adding a second one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FcStepEntity` (`device` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `steps` INTEGER NOT NULL, `distance` REAL NOT NULL, `calories` REAL NOT NULL, PRIMARY KEY(`device`, `timestamp`))")
        // Sleep rows get an auto-incremented id instead, so one device and date can appear in many
        // rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FcSleepEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device` TEXT NOT NULL, `date` INTEGER NOT NULL, `start` INTEGER NOT NULL, `end` INTEGER NOT NULL, `status` INTEGER NOT NULL)")
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FcHeartRateEntity` (`device` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `heartRate` INTEGER NOT NULL, PRIMARY KEY(`device`, `timestamp`))")
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FcOxygenEntity` (`device` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `oxygen` INTEGER NOT NULL, PRIMARY KEY(`device`, `timestamp`))")
        // The hash stored here must equal the first hash string given to RoomOpenHelper below;
        // otherwise an existing file is treated as having a different schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c8292d644062fb28761c93445394faaa')")
      }

      // Used on destructive migration fallback; it drops only the four entity tables and leaves
      // room_master_table in place.
      override fun dropAllTables(_db: SupportSQLiteDatabase) {
        _db.execSQL("DROP TABLE IF EXISTS `FcStepEntity`")
        _db.execSQL("DROP TABLE IF EXISTS `FcSleepEntity`")
        _db.execSQL("DROP TABLE IF EXISTS `FcHeartRateEntity`")
        _db.execSQL("DROP TABLE IF EXISTS `FcOxygenEntity`")
        val _callbacks = this@FcDatabase_Impl.mCallbacks
        if (_callbacks != null) {
          // each callback is told that all tables were dropped
          _callbacks.forEachIndexed { _index, _item -> _item.onDestructiveMigration(_db) }
        }
      }

      override fun onCreate(_db: SupportSQLiteDatabase) {
        val _callbacks = this@FcDatabase_Impl.mCallbacks
        if (_callbacks != null) {
          // each callback is told that the database was just created
          _callbacks.forEachIndexed { _index, _item -> _item.onCreate(_db) }
        }
      }

      override fun onOpen(_db: SupportSQLiteDatabase) {
        // mDatabase is set first so queries issued from the onOpen callbacks below find an open
        // database, and the tracker is set up on this connection before any of those callbacks can
        // write.
        this@FcDatabase_Impl.mDatabase = _db
        this@FcDatabase_Impl.internalInitInvalidationTracker(_db)
        val _callbacks = this@FcDatabase_Impl.mCallbacks
        if (_callbacks != null) {
          // As in the create and drop steps, each callback here is called with the opened
          // database.
          _callbacks.forEachIndexed { _index, _item -> _item.onOpen(_db) }
        }
      }

      override fun onPostMigrate(_db: SupportSQLiteDatabase) {
      }

      override fun onPreMigrate(_db: SupportSQLiteDatabase) {
        // Before any migration step runs, removes full-text-search sync triggers present in the
        // file; none of the four tables here is declared as FTS.
        dropFtsSyncTriggers(_db)
      }

      // Checks the tables in the order step, sleep, heart rate, oxygen and returns at the first
      // mismatch, so the failure message names only one table even when several differ.
      override fun onValidateSchema(_db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsFcStepEntity: HashMap<String, TableSchema.Column> = HashMap<String, TableSchema.Column>(5)
        // The arguments are name, SQL type, not-null flag, position in the primary key (0 for
        // none) and default value; device is 1 and timestamp is 2, matching PRIMARY KEY(`device`,
        // `timestamp`), so swapping the key order in createAllTables alone fails validation.
        _columnsFcStepEntity.put("device", TableSchema.Column("device", "TEXT", true, 1, null, 1))
        _columnsFcStepEntity.put("timestamp", TableSchema.Column("timestamp", "INTEGER", true, 2, null, 1))
        _columnsFcStepEntity.put("steps", TableSchema.Column("steps", "INTEGER", true, 0, null, 1))
        _columnsFcStepEntity.put("distance", TableSchema.Column("distance", "REAL", true, 0, null, 1))
        _columnsFcStepEntity.put("calories", TableSchema.Column("calories", "REAL", true, 0, null, 1))
        val _foreignKeysFcStepEntity: HashSet<TableSchema.ForeignKey> = HashSet<TableSchema.ForeignKey>(0)
        val _indicesFcStepEntity: HashSet<TableSchema.Index> = HashSet<TableSchema.Index>(0)
        val _infoFcStepEntity: TableSchema = TableSchema("FcStepEntity", _columnsFcStepEntity, _foreignKeysFcStepEntity, _indicesFcStepEntity)
        // TableSchema.read takes the real columns, foreign keys and indices from the open file,
        // and equals compares every one of them, so an extra index in the file also counts as a
        // mismatch.
        val _existingFcStepEntity: TableSchema = TableSchema.read(_db, "FcStepEntity")
        if (!_infoFcStepEntity.equals(_existingFcStepEntity)) {
          return RoomOpenHelper.ValidationResult(false, "FcStepEntity(com.pritezo.melritec.sdk.cache.FcStepEntity).\n"
                  + " Expected:\n" + _infoFcStepEntity + "\n"
                  + " Found:\n" + _existingFcStepEntity)
        }
        val _columnsFcSleepEntity: HashMap<String, TableSchema.Column> = HashMap<String, TableSchema.Column>(6)
        // Only id has a non-zero key position here, because the sleep table's primary key is the
        // single auto-increment column.
        _columnsFcSleepEntity.put("id", TableSchema.Column("id", "INTEGER", true, 1, null, 1))
        _columnsFcSleepEntity.put("device", TableSchema.Column("device", "TEXT", true, 0, null, 1))
        _columnsFcSleepEntity.put("date", TableSchema.Column("date", "INTEGER", true, 0, null, 1))
        _columnsFcSleepEntity.put("start", TableSchema.Column("start", "INTEGER", true, 0, null, 1))
        _columnsFcSleepEntity.put("end", TableSchema.Column("end", "INTEGER", true, 0, null, 1))
        _columnsFcSleepEntity.put("status", TableSchema.Column("status", "INTEGER", true, 0, null, 1))
        val _foreignKeysFcSleepEntity: HashSet<TableSchema.ForeignKey> = HashSet<TableSchema.ForeignKey>(0)
        val _indicesFcSleepEntity: HashSet<TableSchema.Index> = HashSet<TableSchema.Index>(0)
        val _infoFcSleepEntity: TableSchema = TableSchema("FcSleepEntity", _columnsFcSleepEntity, _foreignKeysFcSleepEntity, _indicesFcSleepEntity)
        val _existingFcSleepEntity: TableSchema = TableSchema.read(_db, "FcSleepEntity")
        if (!_infoFcSleepEntity.equals(_existingFcSleepEntity)) {
          return RoomOpenHelper.ValidationResult(false, "FcSleepEntity(com.pritezo.melritec.sdk.cache.FcSleepEntity).\n"
                  + " Expected:\n" + _infoFcSleepEntity + "\n"
                  + " Found:\n" + _existingFcSleepEntity)
        }
        val _columnsFcHeartRateEntity: HashMap<String, TableSchema.Column> = HashMap<String, TableSchema.Column>(3)
        // Same two-column key layout as the step table, with device first and timestamp second.
        _columnsFcHeartRateEntity.put("device", TableSchema.Column("device", "TEXT", true, 1, null, 1))
        _columnsFcHeartRateEntity.put("timestamp", TableSchema.Column("timestamp", "INTEGER", true, 2, null, 1))
        _columnsFcHeartRateEntity.put("heartRate", TableSchema.Column("heartRate", "INTEGER", true, 0, null, 1))
        val _foreignKeysFcHeartRateEntity: HashSet<TableSchema.ForeignKey> = HashSet<TableSchema.ForeignKey>(0)
        val _indicesFcHeartRateEntity: HashSet<TableSchema.Index> = HashSet<TableSchema.Index>(0)
        val _infoFcHeartRateEntity: TableSchema = TableSchema("FcHeartRateEntity", _columnsFcHeartRateEntity, _foreignKeysFcHeartRateEntity, _indicesFcHeartRateEntity)
        val _existingFcHeartRateEntity: TableSchema = TableSchema.read(_db, "FcHeartRateEntity")
        if (!_infoFcHeartRateEntity.equals(_existingFcHeartRateEntity)) {
          return RoomOpenHelper.ValidationResult(false, "FcHeartRateEntity(com.pritezo.melritec.sdk.cache.FcHeartRateEntity).\n"
                  + " Expected:\n" + _infoFcHeartRateEntity + "\n"
                  + " Found:\n" + _existingFcHeartRateEntity)
        }
        val _columnsFcOxygenEntity: HashMap<String, TableSchema.Column> = HashMap<String, TableSchema.Column>(3)
        // Again device is key position 1 and timestamp position 2.
        _columnsFcOxygenEntity.put("device", TableSchema.Column("device", "TEXT", true, 1, null, 1))
        _columnsFcOxygenEntity.put("timestamp", TableSchema.Column("timestamp", "INTEGER", true, 2, null, 1))
        _columnsFcOxygenEntity.put("oxygen", TableSchema.Column("oxygen", "INTEGER", true, 0, null, 1))
        val _foreignKeysFcOxygenEntity: HashSet<TableSchema.ForeignKey> = HashSet<TableSchema.ForeignKey>(0)
        val _indicesFcOxygenEntity: HashSet<TableSchema.Index> = HashSet<TableSchema.Index>(0)
        val _infoFcOxygenEntity: TableSchema = TableSchema("FcOxygenEntity", _columnsFcOxygenEntity, _foreignKeysFcOxygenEntity, _indicesFcOxygenEntity)
        val _existingFcOxygenEntity: TableSchema = TableSchema.read(_db, "FcOxygenEntity")
        if (!_infoFcOxygenEntity.equals(_existingFcOxygenEntity)) {
          return RoomOpenHelper.ValidationResult(false, "FcOxygenEntity(com.pritezo.melritec.sdk.cache.FcOxygenEntity).\n"
                  + " Expected:\n" + _infoFcOxygenEntity + "\n"
                  + " Found:\n" + _existingFcOxygenEntity)
        }
        // Reached only when all four tables match; the null message marks success.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "c8292d644062fb28761c93445394faaa", "28b07c77a7036cac76106f3ea1e79735")
    // Wraps the open callback in a configuration for the file named in config, and the factory
    // taken from config builds the actual helper, so the SQLite implementation is chosen when the
    // database is built, not here.
    val _sqliteConfig: OpenHelper.Configuration = OpenHelper.Configuration(config.context, config.name, _openCallback, false, false)
    val _helper: OpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * No automatic migrations are declared, so a version change needs migrations supplied when the
   * database is built, or destructive fallback.
   */
  override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = Arrays.asList<Migration>()

  /**
   * Empty because there are no automatic migrations that need a spec object.
   */
  override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()

  /**
   * Maps each DAO to the type converter classes it needs; every list is empty, so building the
   * database requires no converters for these DAOs.
   */
  override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(StepDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(SleepDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(HeartRateDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(OxygenDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  /**
   * Double-checked locking: the unlocked read serves the common case, and the recheck inside
   * synchronized(this) stops two threads that both saw null from creating two instances.
   */
  override fun stepDao(): StepDao {
    if (_stepDao != null) {
      return _stepDao!!
    } else {
      synchronized(this) {
        if(_stepDao == null) {
          _stepDao = StepDao_Impl(this)
        }
        return _stepDao!!
      }
    }
  }

  /**
   * Same double-checked creation as stepDao(), caching into _sleepDao.
   */
  override fun sleepDao(): SleepDao {
    if (_sleepDao != null) {
      return _sleepDao!!
    } else {
      synchronized(this) {
        if(_sleepDao == null) {
          _sleepDao = SleepDao_Impl(this)
        }
        return _sleepDao!!
      }
    }
  }

  /**
   * Same double-checked creation, caching into _heartRateDao.
   */
  override fun heartRateDao(): HeartRateDao {
    if (_heartRateDao != null) {
      return _heartRateDao!!
    } else {
      synchronized(this) {
        if(_heartRateDao == null) {
          _heartRateDao = HeartRateDao_Impl(this)
        }
        return _heartRateDao!!
      }
    }
  }

  /**
   * Same double-checked creation, caching into _oxygenDao; all four share the instance lock, so
   * creating one DAO briefly blocks the first creation of the others.
   */
  override fun oxygenDao(): OxygenDao {
    if (_oxygenDao != null) {
      return _oxygenDao!!
    } else {
      synchronized(this) {
        if(_oxygenDao == null) {
          _oxygenDao = OxygenDao_Impl(this)
        }
        return _oxygenDao!!
      }
    }
  }
}
