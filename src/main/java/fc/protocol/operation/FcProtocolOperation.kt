package fc.protocol.operation

import app.priority.Priority2
import app.protocol.FcProtocolQueue
import app.sync.gate.Releasable
import io.reactivex.rxjava3.core.ObservableEmitter

/**
 * One job on the packet queue: it sends and receives through [FcProtocolQueue] and releases the
 * resource when it ends.
 */
abstract class FcProtocolOperation<T : Any> {

    open val priority: Priority2 get() = Priority2.MEDIUM

    abstract fun execute(emitter: ObservableEmitter<T>, resource: Releasable, fcProtocolQueue: FcProtocolQueue)
}
