/*
 * Runs each SyncServerDataSpi implementation found by ServiceLoader, one after another, then emits
 * true on PalmIDUtil.eventFlow once all have returned.
 */
package com.transsion.common.api

import android.app.Application
import com.transsion.spi.common.SyncServerDataSpi
import java.util.ServiceLoader
import kotlinx.coroutines.CoroutineScope

/**
 * 同步server数据
 */
internal suspend fun CoroutineScope.syncServerData(application: Application) {
    ServiceLoader.load(SyncServerDataSpi::class.java, javaClass.classLoader).forEach { spi ->
        spi.syncData(application)
    }
    PalmIDUtil.eventFlow.emit(true)
}
