/*
 * Runs the health module's app-start setup. It registers the module's Koin definitions, then
 * starts a main-thread coroutine that collects PalmIDUtil.refreshFlow. On each true emission it
 * asks the Flutter main engine to clear local menstrual data, suspends on a continuation handed to
 * ClearMenstrualLocalDataResult, and logs the Boolean it resumes with. False emissions are
 * ignored.
 */
package com.transsion.module.health.global

import android.app.Application
import android.content.res.Configuration
import et.AppContextHolder
import com.transsion.common.api.PalmIDUtil
import com.transsion.common.flutter.MainEngineManager
import com.transsion.common.utils.LogUtil
import com.transsion.module.health.flutter.ClearMenstrualLocalDataResult
import com.transsion.spi.common.Initialize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.koin.core.context.loadKoinModules

class GlobalInitialize : Initialize {
    override fun init(application: Application) {
        // This must run before any of healthModule's view models is injected, or Koin cannot
        // resolve them.
        loadKoinModules(healthModule)

        // The scope is neither stored nor cancelled, so collection lasts as long as the flow keeps
        // emitting.
        CoroutineScope(Dispatchers.Main).launch {
            // collectLatest cancels a clear request that is still waiting when a newer value
            // arrives, so only the latest request's result is logged.
            PalmIDUtil.refreshFlow.collectLatest {
                LogUtil.logDebug("HealthCleanDataUtil startListen needClean : $it")
                if (it) {
                    val context = AppContextHolder.sApplication
                    // Asks the Flutter side to clear the local menstrual data and waits for its answer
                    val clearMenstrualThreeElements = suspendCancellableCoroutine<Boolean> { continuation ->
                        MainEngineManager.getChannel(context)
                            .invokeMethod("clear_menstrual_local_data", "", ClearMenstrualLocalDataResult(continuation))
                    }
                    LogUtil.logDebug(
                        "HealthCleanDataUtil startListen clearMenstrualThreeElements $clearMenstrualThreeElements"
                    )
                }
            }
        }

    }

    override fun onConfigurationChanged(application: Application, newConfig: Configuration) {
        LogUtil.logDebug("GlobalInitialize onConfigurationChanged")
    }
}
