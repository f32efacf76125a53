/*
 * Keeps one watch config in memory, keyed by its mac, in front of the database DAO. loadConfig
 * serves a matching cached entry or queries by mac. When no row exists, it caches a default entity
 * without inserting it. saveConfig replaces the cache and inserts non-null configs.
 */
package app.watch2

import app.health.dao.WatchConfigDao
import com.transsion.common.db.HealthDataBase
import com.transsion.common.db.entity.WatchConfigEntity

object WatchConfigCache {
    private val watchDao: WatchConfigDao = HealthDataBase.getInstance().watchConfigDao()

    private var cachedConfig: WatchConfigEntity? = null

    @JvmStatic
    fun loadConfig(mac: String): WatchConfigEntity {
        val cached = cachedConfig
        if (cached != null && cached.mac == mac) {
            return cached
        }
        // A null lookup briefly clears the cache before the default replaces it.
        val loaded = watchDao.getByMac(mac).also { cachedConfig = it }
        if (loaded != null) {
            return loaded
        }
        return WatchConfigEntity.getDefault(mac).also { cachedConfig = it }
    }

    @JvmStatic
    fun saveConfig(config: WatchConfigEntity?) {
        // Passing null clears the cache and writes nothing.
        cachedConfig = config
        config?.let { watchDao.insertAndReturnId(it) }
    }
}
