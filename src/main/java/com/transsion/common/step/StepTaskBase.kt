/*
 * Base for step-counting tasks, holding the application and two atomic fields that subclasses may
 * read and update from several threads.
 */
package com.transsion.common.step

import android.app.Application
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

/**
 * step任务基类
 */
abstract class StepTaskBase(mApplication: Application) {

    /**
     * Starts empty, so no real date string matches it.
     */
    val todayDate = AtomicReference("")
    /**
     * Starts at -1, below any real count.
     */
    val stepCounter = AtomicInteger(-1)

    val application: Application = mApplication

    abstract fun start()

    abstract fun getSteps(): Pair<Int, Int>

    abstract suspend fun syncSteps(launch: Boolean)

    abstract suspend fun refreshSteps(launch: Boolean)

    abstract fun stop()

    abstract fun setPaused(paused: Boolean)

    abstract fun release()

}
