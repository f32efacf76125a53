/*
 * Implements the AppDatabase Room database over two tables, Bo and Hr, each with an autoincrement
 * id, one NOT NULL integer reading, a nullable mac text and an integer time. createOpenHelper
 * wraps a delegate in a RoomOpenHelper. The delegate creates, drops and checks both tables and
 * passes create, open and destructive-migration events to the registered callbacks. The factory
 * from the configuration then turns that helper into the SQLite open helper. The invalidation
 * tracker watches the same two table names, clearAllTables empties both, and getDao hands out one
 * lazily built BloodOxygenStoreImpl per database instance.
 */
package com.dravelio.watch.sdk.db

import android.content.Context
import androidx.room.DatabaseConfiguration as h_2
import androidx.room.InvalidationTracker as a0_2
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper as t0_2
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import dao.BloodOxygenStore
import dao.BloodOxygenStoreImpl
import dao.HeartRateStore
import java.util.Collections

class AppDatabase_Impl : AppDatabase() {
    /**
     * Volatile, so the unlocked first read in getDao sees an instance that another thread
     * published inside the synchronized block.
     */
    @Volatile
    @JvmField
    var bloodOxygenStore: BloodOxygenStoreImpl? = null

    /**
     * Empties both tables in one transaction, as RoomDatabase.clearAllTables asks.
     */
    override fun clearAllTables() {
        // assertNotMainThread throws on the main thread unless the builder allowed main-thread
        // queries.
        assertNotMainThread()
        val _db = openHelper.writableDatabase
        try {
            beginTransaction()
            // If either DELETE throws, setTransactionSuccessful is skipped and endTransaction in
            // finally rolls back both, so one table is never left cleared while the other still
            // has rows.
            _db.execSQL("DELETE FROM `Bo`")
            _db.execSQL("DELETE FROM `Hr`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
        }
    }

    override fun createInvalidationTracker(): a0_2 {
        val shadowTables = HashMap<String, String>(0)
        val viewTables = HashMap<String, Set<String>>(0)
        // There are no shadow or view tables, so both maps are empty; the names given here must
        // match the SQL table names, because the tracker keys its observers by them.
        return a0_2(this, shadowTables, viewTables, "Bo", "Hr")
    }

    override fun createOpenHelper(config: h_2): SupportSQLiteOpenHelper {
        // Delegate(1) marks schema version 1; on open, RoomOpenHelper checks the stored
        // identity_hash against the first hash string after the delegate, so the literal inserted
        // by createAllTables must stay equal to it.
        val openCallback = t0_2(config, object : t0_2.Delegate(1) {
            override fun createAllTables(database: SupportSQLiteDatabase) {
                // IF NOT EXISTS makes a rerun on an existing file harmless, and INSERT OR REPLACE
                // overwrites an earlier hash row instead of failing on the duplicate key.
                listOf(
                    "CREATE TABLE IF NOT EXISTS `Bo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bo` INTEGER NOT NULL, `mac` TEXT, `time` INTEGER NOT NULL)",
                    "CREATE TABLE IF NOT EXISTS `Hr` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hr` INTEGER NOT NULL, `mac` TEXT, `time` INTEGER NOT NULL)",
                    "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)",
                    "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cc66e52c12d6c187775e1d068c718786')"
                ).forEach(database::execSQL)
            }

            // Runs on destructive migration; callbacks hear onDestructiveMigration only after both
            // tables are gone.
            override fun dropAllTables(database: SupportSQLiteDatabase) {
                database.execSQL("DROP TABLE IF EXISTS `Bo`")
                database.execSQL("DROP TABLE IF EXISTS `Hr`")
                // mCallbacks is null when the builder was given no callbacks, and the loop is then
                // skipped.
                val callbacks = this@AppDatabase_Impl.mCallbacks
                if (callbacks != null) {
                    @Suppress("UNCHECKED_CAST")
                    for (callback in callbacks as List<RoomDatabase.Callback>) {
                        callback.onDestructiveMigration(database)
                    }
                }
            }

            // Only notifies callbacks; the tables already exist from createAllTables when a new
            // file is set up.
            override fun onCreate(database: SupportSQLiteDatabase) {
                val callbacks = this@AppDatabase_Impl.mCallbacks
                if (callbacks != null) {
                    @Suppress("UNCHECKED_CAST")
                    for (callback in callbacks as List<RoomDatabase.Callback>) {
                        callback.onCreate(database)
                    }
                }
            }

            override fun onOpen(database: SupportSQLiteDatabase) {
                // Order matters: the database is stored on the instance first, then the
                // invalidation tracker is set up, then each callback's onOpen receives it.
                this@AppDatabase_Impl.mDatabase = database
                this@AppDatabase_Impl.internalInitInvalidationTracker(database)
                val callbacks = this@AppDatabase_Impl.mCallbacks
                if (callbacks != null) {
                    @Suppress("UNCHECKED_CAST")
                    for (callback in callbacks as List<RoomDatabase.Callback>) {
                        callback.onOpen(database)
                    }
                }
            }

            override fun onPostMigrate(database: SupportSQLiteDatabase) {
            }

            override fun onPreMigrate(database: SupportSQLiteDatabase) {
                // Clears any FTS content-sync triggers before migrations alter tables; neither
                // table here is FTS.
                dropFtsSyncTriggers(database)
            }

            // Bo is checked first; the first mismatch returns an invalid result whose message
            // shows the expected and found shapes, so Hr is compared only after Bo passes.
            override fun onValidateSchema(database: SupportSQLiteDatabase): t0_2.ValidationResult {
                val _columnsBo = HashMap<String, TableInfo.Column>(4)
                // Column arguments are name, type, notNull, primary-key position, default value
                // and created-from; id has position 1 and every other column has 0, so id is the
                // only key column.
                _columnsBo["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, 1)
                _columnsBo["bo"] = TableInfo.Column("bo", "INTEGER", true, 0, null, 1)
                // mac is the only nullable column, matching its TEXT declaration without NOT NULL.
                _columnsBo["mac"] = TableInfo.Column("mac", "TEXT", false, 0, null, 1)
                // adds the `time` column and returns the empty foreign key set
                _columnsBo["time"] = TableInfo.Column("time", "INTEGER", true, 0, null, 1)
                val _foreignKeysBo = HashSet<TableInfo.ForeignKey>(0)
                val _indicesBo = HashSet<TableInfo.Index>(0)
                val _infoBo = TableInfo("Bo", _columnsBo, _foreignKeysBo, _indicesBo)
                val _existingBo = TableInfo.read(database, "Bo")
                // TableInfo equality covers the columns, foreign keys and indices, so a changed
                // type or nullability in the file fails here.
                if (_infoBo != _existingBo) {
                    return t0_2.ValidationResult(
                        false,
                        "Bo(com.dravelio.watch.sdk.db.entity.Bo).\n Expected:\n" + _infoBo + "\n Found:\n" + _existingBo
                    )
                }
                val _columnsHr = HashMap<String, TableInfo.Column>(4)
                _columnsHr["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, 1)
                _columnsHr["hr"] = TableInfo.Column("hr", "INTEGER", true, 0, null, 1)
                _columnsHr["mac"] = TableInfo.Column("mac", "TEXT", false, 0, null, 1)
                _columnsHr["time"] = TableInfo.Column("time", "INTEGER", true, 0, null, 1)
                val _foreignKeysHr = HashSet<TableInfo.ForeignKey>(0)
                val _indicesHr = HashSet<TableInfo.Index>(0)
                val _infoHr = TableInfo("Hr", _columnsHr, _foreignKeysHr, _indicesHr)
                val _existingHr = TableInfo.read(database, "Hr")
                if (_infoHr != _existingHr) {
                    return t0_2.ValidationResult(
                        false,
                        "Hr(com.dravelio.watch.sdk.db.entity.Hr).\n Expected:\n" + _infoHr + "\n Found:\n" + _existingHr
                    )
                }
                // Both tables matched, so the result is valid with no message.
                return t0_2.ValidationResult(true, null)
            }
        }, "cc66e52c12d6c187775e1d068c718786", "da57aca1356b0b33e9cf04525c47e0d5")
        val context: Context = config.context
        // The file name comes from the configuration; SupportSQLiteOpenHelper treats a null name
        // as an in-memory database.
        val name = config.name
        val _sqliteConfig = SupportSQLiteOpenHelper.Configuration(context, name, openCallback, false, false)
        return config.sqliteOpenHelperFactory.create(_sqliteConfig)
    }

    /**
     * No auto-migrations are declared, so the list is empty and the spec map is not read.
     */
    override fun getAutoMigrations(map: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = ArrayList<Migration>()

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet()

    /**
     * Both stores are listed with empty lists, so neither needs a type converter.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val localMap = HashMap<Class<*>, List<Class<*>>>()
        localMap[BloodOxygenStore::class.java] = Collections.emptyList()
        localMap[HeartRateStore::class.java] = Collections.emptyList()
        return localMap
    }

    /**
     * Double-checked locking: the fast path returns the cached store without a lock; otherwise the
     * null check repeats under the database's monitor so two threads can't each build one.
     */
    override fun getDao(): BloodOxygenStore {
        val store = bloodOxygenStore
        if (store != null) {
            return store
        }
        synchronized(this) {
            if (bloodOxygenStore == null) {
                bloodOxygenStore = BloodOxygenStoreImpl(this)
            }
            return bloodOxygenStore!!
        }
    }
}
