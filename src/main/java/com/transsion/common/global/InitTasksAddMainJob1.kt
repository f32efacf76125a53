/*
 * Runs one named task inline and logs its cost, then clears it from blockingTasks so
 * markReadyIfIdle can re-check readiness.
 */
package com.transsion.common.global

import com.transsion.common.global.InitTasks.blockingTasks
import com.transsion.common.global.InitTasks.markReadyIfIdle
import com.transsion.common.utils.LogUtil

suspend fun runMainTask(runnable: Runnable, taskName: String) {
    val start = System.currentTimeMillis()
    runnable.run()
    val cost = System.currentTimeMillis() - start
    LogUtil.logInfo("main task $taskName cost $cost")
    // If the runnable throws, this removal and the check are skipped.
    blockingTasks.remove(taskName)
    markReadyIfIdle()
}
