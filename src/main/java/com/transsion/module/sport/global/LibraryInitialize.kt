/*
 * Sets up the sport module at application start. It stores the application, starts
 * SportCleanDataUtil in a MainScope, and registers a non-exported receiver for a log-copy
 * broadcast. Configuration changes are republished on configurationFlow.
 */
package com.transsion.module.sport.global

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import androidx.core.content.ContextCompat
import com.transsion.common.utils.LogUtil
import com.transsion.module.sport.utils.globalApplication
import com.transsion.module.sport.utils.getGlobalApplication
import com.transsion.spi.common.Initialize
import fileutils.ResultLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class LibraryInitialize : Initialize {
    override fun init(application: Application) {
        // Set before the receiver registration below, which gets its context through
        // getGlobalApplication().
        globalApplication = application
        SportCleanDataUtil.startListen(MainScope())

        // Copies the log folders from the files dir to the external cache dir on request
        ContextCompat.registerReceiver(getGlobalApplication(), object: BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Each broadcast starts its own IO coroutine, so onReceive returns at once and the
                // copies run off the main thread.
                CoroutineScope(Dispatchers.IO).launch {
                    val path = application.filesDir?.absolutePath
                    val cachePath = application.externalCacheDir?.absolutePath
                    try {
                        // Both copies share one try, so a failure on gpslog skips xlog.
                        arrayOf("gpslog", "xlog").forEach {
                            ResultLogger.copyFile("$path/$it", "$cachePath/$it")
                        }
                        LogUtil.logInfo("copyLogToCache success")
                    }catch (e: Throwable) {
                        LogUtil.logInfo("copyLogToCache fail $e")
                    }
                }
            }
        }, IntentFilter("com.transsion.healthlife.sport.log"), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onConfigurationChanged(application: Application, newConfig: Configuration) {
        // The flow has no buffer, so emit waits until current subscribers take the value. With
        // none, the value is dropped. Launching keeps this callback from waiting.
        CoroutineScope(Dispatchers.Main).launch {
            configurationFlow.emit(newConfig)
        }
    }

    companion object {
        /**
         * No replay, so a late collector never sees earlier configurations.
         */
        val configurationFlow = MutableSharedFlow<Configuration>()
    }
}
