/*
 * Holds the application and BLE client and builds four helpers lazily, so each constructor runs
 * only on its first value access. Property initialisers and both init blocks run in source order.
 */
package com.pritezo.melritec.sdk.core

import android.app.Application
import androidx.annotation.RestrictTo
import com.polidea.rxandroidble3.RxBleClient
import logging.AppLog
import components.CacheStore
import components.DeviceService
import app.data.ForegroundTracker
import app.data.PreferencesStore

@RestrictTo
class FcCore constructor(val application: Application, val bleClient: RxBleClient) {

    init {
        AppLog.tree.log("FcCore_v3.0.2-alpha8")
    }

    val firstService: Lazy<ForegroundTracker> = lazy { ForegroundTracker() }

    val cache: Lazy<CacheStore> = lazy { CacheStore(application) }

    val secondService: Lazy<DeviceService> = lazy { DeviceService() }

    val storage: Lazy<PreferencesStore> = lazy { PreferencesStore(application) }

    /**
     * Runs after the Lazy fields are declared, so the tag is set only after the first log line.
     */
    init {
        AppLog.tree.setTag("Fc#Core")
        AppLog.tree.log("Init")
    }
}
