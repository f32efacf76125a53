/*
 * Turns queued (time, distance) samples into a pace value reported through the callback.
 * updateTask reports 0 until the queue holds at least five samples. After that it passes the
 * distance and the time span between the oldest and newest sample, with the span capped at 5, to
 * getPace. stop shuts the scheduler down, empties the queue and reports 0.
 */
package com.transsion.module.sport.utils

import com.transsion.common.utils.LogUtil
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.ScheduledExecutorService
import kotlin.math.min

class PaceUpdater(callback: (Int) -> Unit) {
    var scheduler: ScheduledExecutorService? = null
    val callback = callback
    val paceSamples = ConcurrentLinkedQueue<Pair<Int, Float>>()
    val updateTask = object : Runnable {
        override fun run() {
            val paceUpdater = this@PaceUpdater
            if (paceUpdater.paceSamples.isNullOrEmpty()) {
                LogUtil.logInfo("pace update no data")
                paceUpdater.callback.invoke(0)
                return
            }
            if (paceUpdater.paceSamples.size < 5) {
                LogUtil.logInfo("pace update size ${paceUpdater.paceSamples.size}")
                paceUpdater.callback.invoke(0)
                return
            }
            // For example, samples (10, 100f) through (18, 130f) give dist 30 and dt 8, so getPace
            // receives (30, 5).
            val dist =
                paceUpdater.paceSamples.last().second - paceUpdater.paceSamples.first().second
            val dt = paceUpdater.paceSamples.last().first - paceUpdater.paceSamples.first().first
            val result = getPace(dist, min(5, dt))
            LogUtil.logInfo("pace dist change $dist，$dt,$result")
            paceUpdater.callback.invoke(result)

            LogUtil.readProc()
        }
    }

    fun stop() {
        LogUtil.logInfo("pace end")
        scheduler?.let {
            if (!it.isShutdown) {
                it.shutdown()
            }
        }
        // Once cleared, later runs of updateTask report 0 until five new samples have been queued.
        paceSamples.clear()
        callback.invoke(0)
    }
}
