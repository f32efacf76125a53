/*
 * Turns two untyped values into one of three callbacks, depending on which method the caller uses.
 * subscribe reads them as a prioritized source and an operation scheduler, pairs the source with
 * the emitter in a QueuedOperation, gives the emitter a DisposeAction and adds the operation to
 * the scheduler's task queue. onPost forwards them, with the posted listener, to
 * RcspEventListenerManager.c, and run passes them to TranThubTrancareManager.C. Each method casts
 * first and second to different types, so each needs its own pair.
 */
package app.device4

import android.bluetooth.BluetoothDevice

import app.priority.PrioritizedSource
import app.scheduling.DisposeAction
import app.scheduling.OperationScheduler
import app.scheduling.QueuedOperation

import com.jieli.jl_rcsp.interfaces.rcsp.OnRcspEventListener
import com.jieli.jl_rcsp.model.device.PlayModeInfo
import com.jieli.jl_rcsp.tool.callback.BaseCallbackManager
import com.jieli.jl_rcsp.tool.callback.RcspEventListenerManager
import com.transsion.hubsdk.api.trancare.TranTrancareCallback
import com.transsion.hubsdk.common.bp.TranTimeOutOrExceptionExecute
import com.transsion.hubsdk.core.trancare.TranThubTrancareManager

import app.reactive.ResultEmitter
import app.reactive.TaskCallback

import logging.AppLog

class QueuedOperationCallback(
    val first: Any?,
    val second: Any?,
) : BaseCallbackManager.CallbackImpl, TaskCallback<Any?>,
    TranTimeOutOrExceptionExecute.TimeOutAndExceptionRunnable {
    // Wraps the operation and appends it to the scheduler's queue
    override fun subscribe(emitter: ResultEmitter<Any?>) {
        // Non-null casts: a null or wrong-typed value throws ClassCastException or
        // NullPointerException before anything is queued.
        val operation = first as PrioritizedSource
        val scheduler = second as OperationScheduler
        val queuedOperation = QueuedOperation(operation, emitter)
        // The dispose action is set before the operation is added, so the emitter already has it
        // when the queue receives the operation.
        emitter.setCancellable(DisposeAction(scheduler, queuedOperation, operation))
        val logger = AppLog.logger
        logger.tag("Fc#Operation")
        // identityHashCode tells apart queued instances of the same source class in the log.
        logger.debug("QUEUED  %s(%d)", operation.javaClass.simpleName, System.identityHashCode(operation))
        val taskQueue = scheduler.taskQueue
        taskQueue.queue.add(queuedOperation)
    }

    override fun onPost(obj: Any?) {
        RcspEventListenerManager.c(first as BluetoothDevice?, second as PlayModeInfo?, obj as OnRcspEventListener?)
    }

    override fun run(): Any? {
        return TranThubTrancareManager.C(first as TranThubTrancareManager?, second as TranTrancareCallback?)
    }
}
