package com.transsion.common.global

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The start-up registry as its callers name it. The task sets, the ready state and the main-thread
 * jobs are those of InitTasks; sub-thread jobs run on its scope.
 */
object InitTaskManager {
    val readyState: MutableStateFlow<Boolean>
        get() = InitTasks.readyState

    fun addInitTask(taskId: String, isMainThread: Boolean, r: Runnable) {
        if (isMainThread) runTask(taskId, true, r) else addSubThreadJob(taskId, r)
    }

    fun runTask(taskId: String, isWaitForStartupMonitor: Boolean, r: Runnable) {
        InitTasks.INSTANCE.addMainJob(taskId, isWaitForStartupMonitor, r)
    }

    fun addSubThreadJob(taskId: String, r: Runnable) {
        InitTasks.mainTasks.add(taskId)
        InitTasks.scope.launch { runSubThreadTask(r, taskId) }
    }
}
