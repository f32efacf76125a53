/*
 * Holds a partial wake lock while sport is active and the app is in the background, driven by
 * LoginDetectUtil.foregroundState. start replaces any previous collector scope and reacts to each
 * emitted foreground state. If OutputSportState is not active, the lock is released and dropped;
 * in the foreground the renew loop is cancelled and the lock released; in the background a loop
 * keeps the lock acquired. stopWackLock releases the lock but leaves the collector running.
 */
package com.transsion.module.sport.utils

import android.os.PowerManager
import androidx.core.content.ContextCompat
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.LoginDetectUtil
import com.transsion.module.sport.global.OutputSportState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

object SportWackLockUtil {

    /**
     * Shared across the process and created lazily by the renew loop.
     */
    var wakeLock: PowerManager.WakeLock? = null
    private var scope: CoroutineScope? = null
    private var wackJob: Job? = null

    fun start() {
        scope?.cancel()
        val s = CoroutineScope(Dispatchers.Default)
        scope = s
        s.launch {
            // collectLatest cancels the handler for an older state as soon as a newer one arrives.
            LoginDetectUtil.foregroundState.collectLatest {
                if (!OutputSportState.isActive) {
                    // runCatching swallows any exception from releasing, so handling of the state
                    // change still completes.
                    runCatching {
                        stopWackLock()
                        wakeLock = null
                    }
                    return@collectLatest
                }
                if (it) {
                    LogUtil.logInfo("stopWackLock")
                    wackJob?.cancel()
                    runCatching {
                        if (wakeLock?.isHeld == true) {
                            wakeLock?.release()
                        }
                    }
                } else {
                    LogUtil.logInfo("startWackLock")
                    wackJob?.cancel()
                    // The loop is launched on scope rather than inside the collector, so only the
                    // explicit cancel calls stop it.
                    wackJob = scope?.launch {
                        while (isActive) {
                            LogUtil.logInfo("startWackLock")
                            if (wakeLock == null) {
                                val pm =
                                    ContextCompat.getSystemService(
                                        getGlobalApplication(),
                                        PowerManager::class.java
                                    )
                                        ?: return@launch
                                wakeLock = pm.newWakeLock(
                                    PowerManager.PARTIAL_WAKE_LOCK,
                                    "health"
                                        + ":sport"
                                )
                            }
                            // Each acquire lasts 600000 ms and is renewed after 300000 ms, so the
                            // lock is refreshed before it times out. Releasing first keeps
                            // acquisitions from stacking on the reference-counted lock.
                            val time = 600000L
                            runCatching {
                                if (wakeLock?.isHeld == true) {
                                    wakeLock?.release()
                                }
                                wakeLock?.acquire(time)
                            }
                            delay(time / 2)
                        }
                    }
                }
            }
        }
    }

    fun stopWackLock() {
        LogUtil.logInfo("stopWackLock")
        wackJob?.cancel()
        runCatching {
            if (wakeLock?.isHeld == true) {
                wakeLock?.release()
            }
        }
    }
}
