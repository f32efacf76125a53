/*
 * Runs one named task inline and logs its cost, then clears it from mainTasks so markReadyIfIdle
 * can re-check readiness.
 */
package com.transsion.common.global

import com.transsion.common.global.InitTasks.mainTasks
import com.transsion.common.global.InitTasks.markReadyIfIdle
import com.transsion.common.utils.LogUtil

suspend fun runSubThreadTask(runnable: Runnable, taskName: String) {
    val start = System.currentTimeMillis()
    runnable.run()
    val cost = System.currentTimeMillis() - start
    LogUtil.logInfo("subThread task $taskName cost $cost")
    // If the runnable throws, this removal and the check are skipped.
    mainTasks.remove(taskName)
    markReadyIfIdle()
}
