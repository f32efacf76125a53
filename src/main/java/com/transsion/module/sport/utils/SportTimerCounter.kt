/*
 * Counts elapsed recording time in whole seconds and reports each positive count through
 * onSecondChanged on the given scope. startCounter creates a single-thread executor that runs a
 * SportTimerTask every 1000 ms. It also registers a screen-on receiver that calls sync on that
 * executor's thread when recording is on and at least a second has passed since the last sync.
 * sync measures the time since its previous call with elapsedRealtime, rounds it and carries the
 * rounding error in lastDelta between calls. onDestroy undoes both registrations and clears that
 * state.
 */
package com.transsion.module.sport.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.SystemClock
import androidx.core.content.ContextCompat
import com.transsion.common.utils.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.roundToInt

class SportTimerCounter(
    private val context: Context,
    private val isRecording: () -> Boolean,
    private val onSecondChanged: (Int) -> Unit,
    private val scope: CoroutineScope,
) {
    /**
     * Accumulated rounding error in milliseconds, positive or negative, carried from one sync to
     * the next.
     */
    private var lastDelta: Long = 0
    /**
     * elapsedRealtime of the previous sync; 0 means no sync has run yet.
     */
    private var lastRealtime: Long = 0L
    private var executor: ScheduledExecutorService? = null
    private var screenReceiver: BroadcastReceiver? = null


    fun onDestroy() {
        LogUtil.logInfo("sport timer onDestroy")
        screenReceiver?.let { context.unregisterReceiver(it) }
        screenReceiver = null
        // Resetting the timing makes the next sync start a fresh interval instead of counting the
        // time since destruction.
        lastRealtime = 0L
        lastDelta = 0
        executor?.shutdown()
        executor = null
    }

    fun startCounter() {
        // These null checks keep repeated calls from scheduling a second task or registering a
        // second receiver.
        if (executor == null) {
            executor = Executors.newSingleThreadScheduledExecutor()
            val launchRunnable = SportTimerTask(this)
            executor?.scheduleAtFixedRate(launchRunnable, 0, 1000, TimeUnit.MILLISECONDS)
            LogUtil.logInfo("startCounter")
        }

        if (screenReceiver == null) {
            screenReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent) {
                    LogUtil.logInfo("screen onReceive")
                    val executor = executor ?: return
                    if (executor.isShutdown) return
                    // Running on the executor's dispatcher puts this sync on the same single
                    // thread that the scheduled task uses.
                    val coroutineScope = CoroutineScope(executor.asCoroutineDispatcher())
                    coroutineScope.launch {
                        if (Intent.ACTION_SCREEN_ON == intent.action) {
                            LogUtil.logInfo("screen on")
                            if (isRecording()) {
                                val now = SystemClock.elapsedRealtime()
                                //小于1秒不同步数据
                                if (now - lastRealtime >= 1000) {
                                    sync()
                                }
                            }
                        }
                    }
                }
            }
            val intentFilter = IntentFilter()
            intentFilter.addAction(Intent.ACTION_SCREEN_ON)
            LogUtil.logInfo("registerScreenLockReceiver")
            ContextCompat.registerReceiver(
                context,
                screenReceiver!!,
                intentFilter,
                ContextCompat.RECEIVER_EXPORTED
            )
        }
    }

    fun sync() {
        // On the first call the interval is zero, so nothing is reported and only the start time
        // is recorded.
        if (lastRealtime == 0L) {
            lastRealtime = SystemClock.elapsedRealtime()
        }
        val value = SystemClock.elapsedRealtime() - lastRealtime
        lastRealtime = SystemClock.elapsedRealtime()
        if (isRecording()) {
            var second = (value / 1000f).roundToInt()
            LogUtil.logInfo("recording time value=$value delta= $lastDelta,second= $second")
            val ms: Long = value % 1000
            // The rounding error goes into lastDelta: 1700 ms gives second 2 and adds -300, while
            // 1400 ms gives 1 and adds 400.
            lastDelta += if (ms >= 500) ms - 1000 else ms
            // Once the remainder reaches 1000 either way, whole seconds are added to second and
            // the rest kept, e.g. 1200 adds 1 and leaves 200.
            if (abs(lastDelta) >= 1000) {
                // 累计误差超过1秒时修正
                second += (lastDelta / 1000).toInt()
                // Division and remainder truncate toward zero, so a lastDelta of -1100 subtracts
                // one second and leaves -100.
                lastDelta %= 1000
                LogUtil.logInfo("Correct roundToInt=$second, mLastDelta=$lastDelta")
            }
            // A correction that brings second to zero or below reports nothing for this interval.
            if (second > 0) {
                scope.launch {
                    onSecondChanged(second)
                }
            }
        }
    }
}
