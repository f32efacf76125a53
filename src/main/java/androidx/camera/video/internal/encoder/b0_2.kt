/*
 * Runs one deferred task picked by the integer action, casting owner to the type that task needs,
 * so an owner that does not match its action fails with ClassCastException at the cast. Action 0
 * attaches a listener to an EncoderImpl future. Action 1 checks a ConstraintTrackingWorker's
 * delegate and then starts it or ends the worker. Actions 2 and 3 forward owner to one static
 * call, and any other value completes a PendingResult.
 */
package androidx.camera.video.internal.encoder

import android.content.Context
import android.util.Log

import androidx.work.impl.utils.futures.AbstractFuture
import androidx.work.impl.workers.ConstraintTrackingWorker

import channel.PendingResult

import com.jieli.jl_rcsp.task.UriTransferTask
import com.transsion.kolun.oxygenbus.common.KolunOxygenBusRegister

import worker.ConstraintTrackingLog
import worker.DelegateFutureRunnable

/**
 * Runs one of several deferred tasks on [owner], chosen by [action].
 */
public class b0_2(
    public val `owner`: Any,
    public val action: Int
) : Runnable {
    override fun run(): Unit {
        when(action) {
            0 -> {
                owner as EncoderImpl
                // The future returned by g() is used twice: it is the input to the wrapper built
                // with e0_2(owner), and it is also the target that wrapper is handed to through a,
                // with owner.h as the executor.
                val future = owner.g()
                val transformer = androidx.camera.core.impl.utils.futures.m_2.b_2(future, e0_2(owner))
                val executor = owner.h
                future.a(transformer, executor)
            }
            1 -> {
                owner as ConstraintTrackingWorker
                // nothing to do once the future has been cancelled
                if (owner.h.a is AbstractFuture.b_2) {
                    return
                }
                // Each early exit below passes a result to owner.h.i and returns. It passes a_3
                // when the class name is null or empty, when no delegate can be made, or when no
                // work spec matches the id, and b_2 when constraints are unmet.
                val delegateClassName: String? =
                        owner.b.b.b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
                val logger: androidx.work.n_2 = androidx.work.n_2.d()
                if (delegateClassName.isNullOrEmpty()) {
                    logger.b(ConstraintTrackingLog.TAG, "No worker to delegate to.")
                    owner.h.i(androidx.work.m_2.a_2.a_3())
                    return
                }
                owner.i = owner.b.e.a(
                        owner.a,
                        delegateClassName,
                        owner.e
                )
                if (owner.i == null) {
                    logger.a(ConstraintTrackingLog.TAG, "No worker to delegate to.")
                    owner.h.i(androidx.work.m_2.a_2.a_3())
                    return
                }
                val workManagerImpl = androidx.work.impl.g0_2.c(owner.a)
                val workSpecDao =
                        workManagerImpl.c.w()
                val workSpecId: String =
                        owner.b.a.toString()
                val workSpec = workSpecDao.i(workSpecId)
                if (workSpec == null) {
                    owner.h.i(androidx.work.m_2.a_2.a_3())
                    return
                }
                val trackers =
                        workManagerImpl.j
                val constraintsTracker =
                        androidx.work.impl.constraints.e_2(trackers, owner)
                constraintsTracker.d(listOf(workSpec))
                val workSpecId2: String =
                        owner.b.a.toString()
                if (!constraintsTracker.c(workSpecId2)) {
                    logger.a(ConstraintTrackingLog.TAG, """Constraints not met for delegate $delegateClassName. Requesting retry.""")
                    owner.h.i(androidx.work.m_2.a_2.b_2())
                    return
                }
                logger.a(ConstraintTrackingLog.TAG, "Constraints met for delegate $delegateClassName")
                try {
                    // The !! cannot fail because a null delegate already returned above. The
                    // future from the delegate's d() gets a DelegateFutureRunnable carrying owner
                    // and that future, run on owner.b.c.
                    val innerFuture = owner.i!!.d()
                    innerFuture.a(
                            DelegateFutureRunnable(0, owner, innerFuture),
                            owner.b.c
                    )
                } catch (t: Throwable) {
                    val tag = ConstraintTrackingLog.TAG
                    // Log.d is reached only when the logger's level field c is at most 3, which is
                    // the value of android.util.Log.DEBUG.
                    if ((logger as androidx.work.n_2.a_2).c <= 3) {
                        Log.d(
                                tag,
                        """Delegated worker $delegateClassName threw exception in startWork.""",
                                t
                        )
                    }
                    // The flag g is read while holding the lock owner.f. When it is set, the
                    // worker ends with b_2, logged as a retry; otherwise it ends with a_3.
                    synchronized(owner.f) {
                        if (owner.g) {
                            logger.a(tag, "Constraints were unmet, Retrying.")
                            owner.h.i(androidx.work.m_2.a_2.b_2())
                        } else {
                            owner.h.i(androidx.work.m_2.a_2.a_3())
                        }
                    }
                }
            }
            2 -> {
                owner as UriTransferTask
                UriTransferTask.runTask(owner)
            }
            3 -> {
                owner as Context
                KolunOxygenBusRegister.register(owner)
            }
            else -> {
                owner as PendingResult
                // Anything thrown by source.get() escapes run, because this branch has no try.
                owner.result.success(owner.source.get())
            }
        }
    }
}
