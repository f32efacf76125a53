/*
 * Creates the queued operation's source with the latch, runs it on the given scheduler, and
 * reports results to an observer for that operation.
 */
package app.scheduling

import app.reactive.TaskScheduler
import app.sync.gate.ReleaseLatch

class SubscribeTask(
    val owner: QueuedOperation,
    val semaphore: ReleaseLatch,
    val scheduler: TaskScheduler,
) : Runnable {
    override fun run() {
        owner.source
            .create(semaphore)
            .runOn(scheduler)
            .subscribe(QueuedOperationObserver(owner))
    }
}
