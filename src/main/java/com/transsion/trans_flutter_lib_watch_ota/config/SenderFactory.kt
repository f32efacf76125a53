/*
 * Builds and caches one firmware upgrader per chip manufacturer, together with the listener it was
 * built with. Callers use a single suspending method guarded by a mutex. A cached upgrader is
 * returned as is, while a missing one, or one whose listener reports to a different channel, is
 * rebuilt on the main thread and replaces the cached pair.
 */
package com.transsion.trans_flutter_lib_watch_ota.config

import android.app.Application
import com.jieli.otasdk.WatchUpgradeImpl
import com.transsion.trans_flutter_lib_watch_ota.impl.AndroidToFlutterUpdateListener
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransChipManufacturer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import upgrade.FirmwareUpgrader

internal object SenderFactory {

    private val cache = mutableMapOf<TransChipManufacturer, FirmwareUpgrader>()
    private val cacheListeners = mutableMapOf<TransChipManufacturer, AndroidToFlutterUpdateListener>()
    private val mutex = Mutex()

    // 唯一接口
    suspend fun getCacheOrNewUpdateSender(
        manufacturer: TransChipManufacturer,
        application: Application,
        listener: AndroidToFlutterUpdateListener
    ): FirmwareUpgrader? {
        // The mutex is held across the switch to the main thread, so a concurrent caller waits
        // until the first one has stored its upgrader.
        mutex.withLock {
            if (cache.containsKey(manufacturer) &&
                cacheListeners[manufacturer]?.mAndroidToFlutterChannel === listener.mAndroidToFlutterChannel
            ) {
                // A cached upgrader is reused only while its listener reports to the same channel.
                return cache[manufacturer]
            }

            var sender: FirmwareUpgrader? = null

            withContext(Dispatchers.Main) {
                sender = when (manufacturer) {
                    TransChipManufacturer.JIE_LI -> {
                        WatchUpgradeImpl(application, listener)
                    }

                    else -> {
                        null
                    }
                }

                if (sender != null) {
                    cache[manufacturer] = sender!!
                    cacheListeners[manufacturer] = listener
                }
            }
            return sender
        }
    }

}
