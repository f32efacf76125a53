/*
 * Exposes an RxJava scheduler (imported under the TaskScheduler alias), an executor-backed
 * scheduler, and two executor services, one for I/O and one for callbacks.
 */
package app.bluetooth2

import androidx.annotation.RestrictTo
import io.reactivex.rxjava3.core.Scheduler as TaskScheduler
import io.reactivex.rxjava3.internal.schedulers.ExecutorScheduler
import java.util.concurrent.ExecutorService

/** An interface for exposing schedulers and executors.  */
@RestrictTo
interface SchedulerProvider {
    val taskScheduler: TaskScheduler

    val executorScheduler: ExecutorScheduler

    val ioExecutor: ExecutorService

    val callbackExecutor: ExecutorService
}
