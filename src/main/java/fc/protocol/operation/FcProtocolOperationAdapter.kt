/*
 * Wraps a FcProtocolOperation as an AbstractReactiveSource. The source's priority is read from the
 * operation on each access. On subscription, the emitter and resource that the source supplies are
 * passed, together with the queue, to the operation's execute.
 */
package fc.protocol.operation

import io.reactivex.rxjava3.core.ObservableEmitter
import app.priority.AbstractReactiveSource
import app.priority.Priority2 as Priority
import app.protocol.FcProtocolQueue
import queue.FcProtocolQueueImpl
import app.sync.gate.Releasable

internal class FcProtocolOperationAdapter<T : Any>(
    fcProtocolQueue: FcProtocolQueueImpl,
    fcProtocolOperation: FcProtocolOperation<T>,
) : AbstractReactiveSource<T>() {

    private val queue: FcProtocolQueue = fcProtocolQueue

    private val operation: FcProtocolOperation<T> = fcProtocolOperation

    override val priority: Priority get() = operation.priority

    override fun subscribeActual(emitter: ObservableEmitter<T>, resource: Releasable) {
        operation.execute(emitter, resource, queue)
    }
}
