package com.dravelio.watch.sdk.db

import android.content.Context
import androidx.camera.camera2.internal.w4_2
import androidx.room.RoomDatabase
import androidx.room.a0_2
import androidx.room.h_2
import androidx.room.t0_2
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase
import androidx.work.impl.f0_2
import dao.BloodOxygenStore
import dao.BloodOxygenStoreImpl
import dao.HeartRateStore
import java.util.Collections

/**
 * Room database holding the `Bo` and `Hr` tables. The hash string passed with the open callback
 * matches the one written into room_master_table, so a schema change must update both together.
 */
class AppDatabase_Impl : AppDatabase() {
    /**
     * Volatile so the lazily built store in getDao is seen fully built by other threads.
     */
    @Volatile
    @JvmField
    var bloodOxygenStore: BloodOxygenStoreImpl? = null

    /**
     * Only `Bo` and `Hr` are tracked, with no shadow tables and no views.
     */
    override fun d(): a0_2 {
        val shadowTables = HashMap<String, String>(0)
        val viewTables = HashMap<String, Set<String>>(0)
        return a0_2(this, shadowTables, viewTables, "Bo", "Hr")
    }

    override fun e(config: h_2): q3.c_2 {
        // The 1 passed here is the schema version this callback describes.
        val openCallback = t0_2(config, object : t0_2.a_2(1) {
            override fun a(database: FrameworkSQLiteDatabase) {
                // Runs on first creation: both tables, then the master table row with id 42
                // holding the identity hash.
                androidx.work.impl.h_2.a(
                    database,
                    "CREATE TABLE IF NOT EXISTS `Bo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bo` INTEGER NOT NULL, `mac` TEXT, `time` INTEGER NOT NULL)",
                    "CREATE TABLE IF NOT EXISTS `Hr` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hr` INTEGER NOT NULL, `mac` TEXT, `time` INTEGER NOT NULL)",
                    "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)",
                    "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cc66e52c12d6c187775e1d068c718786')"
                )
            }

            // Drops both tables, so all stored `Bo` and `Hr` rows are lost.
            override fun b(database: FrameworkSQLiteDatabase) {
                database.z("DROP TABLE IF EXISTS `Bo`")
                database.z("DROP TABLE IF EXISTS `Hr`")
                val callbacks = this@AppDatabase_Impl.g
                if (callbacks != null) {
                    @Suppress("UNCHECKED_CAST")
                    for (callback in callbacks as List<RoomDatabase.b_2>) {
                        callback.javaClass
                    }
                }
            }

            override fun c(database: FrameworkSQLiteDatabase) {
                val callbacks = this@AppDatabase_Impl.g
                if (callbacks != null) {
                    @Suppress("UNCHECKED_CAST")
                    for (callback in callbacks as List<RoomDatabase.b_2>) {
                        callback.javaClass
                    }
                }
            }

            override fun d(database: FrameworkSQLiteDatabase) {
                // Order matters: the database is stored on the instance first, then l runs, then
                // each callback's a receives the same database.
                this@AppDatabase_Impl.a = database
                this@AppDatabase_Impl.l(database)
                val callbacks = this@AppDatabase_Impl.g
                if (callbacks != null) {
                    @Suppress("UNCHECKED_CAST")
                    for (callback in callbacks as List<RoomDatabase.b_2>) {
                        callback.a(database)
                    }
                }
            }

            override fun e() {
            }

            override fun f(database: FrameworkSQLiteDatabase) {
                o3.b_2.a(database)
            }

            // Checks the live schema against the expected one. The first mismatch returns false
            // with an expected/found message, so `Hr` is not checked when `Bo` fails.
            override fun g(database: FrameworkSQLiteDatabase): t0_2.b_2 {
                val _columnsBo = HashMap<String, o3.c_2.a_2>(4)
                // Only `id` has primary key position 1; all other columns use 0. `mac` is the only
                // nullable column.
                _columnsBo["id"] = o3.c_2.a_2("id", "INTEGER", true, 1, null, 1)
                _columnsBo["bo"] = o3.c_2.a_2("bo", "INTEGER", true, 0, null, 1)
                _columnsBo["mac"] = o3.c_2.a_2("mac", "TEXT", false, 0, null, 1)
                // adds the `time` column and returns the empty foreign key set
                val _foreignKeysBo = w4_2.c(_columnsBo, "time", o3.c_2.a_2("time", "INTEGER", true, 0, null, 1), 0)
                val _indicesBo = HashSet<o3.c_2.e_2>(0)
                val _infoBo = o3.c_2("Bo", _columnsBo, _foreignKeysBo, _indicesBo)
                val _existingBo = o3.c_2.a(database, "Bo")
                // A mismatch in columns, foreign keys or indices fails the open.
                if (_infoBo != _existingBo) {
                    return t0_2.b_2(
                        false,
                        f0_2.a("Bo(com.dravelio.watch.sdk.db.entity.Bo).\n Expected:\n", _infoBo, "\n Found:\n", _existingBo)
                    )
                }
                val _columnsHr = HashMap<String, o3.c_2.a_2>(4)
                _columnsHr["id"] = o3.c_2.a_2("id", "INTEGER", true, 1, null, 1)
                _columnsHr["hr"] = o3.c_2.a_2("hr", "INTEGER", true, 0, null, 1)
                _columnsHr["mac"] = o3.c_2.a_2("mac", "TEXT", false, 0, null, 1)
                val _foreignKeysHr = w4_2.c(_columnsHr, "time", o3.c_2.a_2("time", "INTEGER", true, 0, null, 1), 0)
                val _indicesHr = HashSet<o3.c_2.e_2>(0)
                val _infoHr = o3.c_2("Hr", _columnsHr, _foreignKeysHr, _indicesHr)
                val _existingHr = o3.c_2.a(database, "Hr")
                if (_infoHr != _existingHr) {
                    return t0_2.b_2(
                        false,
                        f0_2.a("Hr(com.dravelio.watch.sdk.db.entity.Hr).\n Expected:\n", _infoHr, "\n Found:\n", _existingHr)
                    )
                }
                return t0_2.b_2(true, null)
            }
        }, "cc66e52c12d6c187775e1d068c718786", "da57aca1356b0b33e9cf04525c47e0d5")
        // The database file is opened through the factory in the config, using its context and
        // name.
        val context: Context = config.a
        val name = config.b
        val _sqliteConfig = q3.c_2.b_2(context, name, openCallback, false, false)
        return config.c.a(_sqliteConfig)
    }

    /**
     * Returns an empty list whatever map is given.
     */
    override fun f(map: LinkedHashMap<*, *>): List<*> = ArrayList<Any>()

    override fun h(): Set<Class<out m3.a_2>> = HashSet()

    /**
     * Each store interface maps to an empty list.
     */
    override fun i(): Map<Class<*>, List<Class<*>>> {
        val localMap = HashMap<Class<*>, List<Class<*>>>()
        localMap[BloodOxygenStore::class.java] = Collections.emptyList()
        localMap[HeartRateStore::class.java] = Collections.emptyList()
        return localMap
    }

    /**
     * Double-checked locking: the fast path skips the lock, and the second null check inside the
     * lock makes sure only one BloodOxygenStoreImpl is built per instance.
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
