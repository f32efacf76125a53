package com.transsion.common.global

import com.transsion.common.utils.LogUtil
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Startup tasks of the process. readyState turns true once no tracked task is pending: main-thread
 * tasks are tracked when they are waited for, sub-thread tasks always.
 */
object InitTaskManager {
    @JvmField
    val mainTasks = CopyOnWriteArraySet<String>()

    @JvmField
    val blockingTasks = CopyOnWriteArraySet<String>()

    private val scope = CoroutineScope(Dispatchers.IO)

    @JvmField
    val readyState = MutableStateFlow(false)

    fun addInitTask(taskId: String, isMainThread: Boolean, r: Runnable) {
        if (isMainThread) runTask(taskId, true, r) else addSubThreadJob(taskId, r)
    }

    fun runTask(taskId: String, isWaitForStartupMonitor: Boolean, r: Runnable) {
        if (isWaitForStartupMonitor) {
            blockingTasks.add(taskId)
        }
        MainScope().launch { runMainTask(r, taskId) }
    }

    fun addSubThreadJob(taskId: String, r: Runnable) {
        mainTasks.add(taskId)
        scope.launch { runSubThreadTask(r, taskId) }
    }

    fun markReadyIfIdle() {
        if (mainTasks.isEmpty() && blockingTasks.isEmpty()) {
            LogUtil.logInfo("InitTaskManager ready")
            readyState.value = true
        }
    }
}
