/*
 * Sends a fixed list of requests through the queue in order, waiting for no replies. Once every
 * send returns, the resource is released and the emitter completes; the first exception skips the
 * remaining sends, releases the resource and signals the error.
 */
package fc.protocol.operation

import androidx.annotation.RestrictTo
import packet.CommandRequest
import io.reactivex.rxjava3.core.ObservableEmitter
import app.protocol.FcProtocolQueue
import app.sync.gate.Releasable

@RestrictTo
internal class FcProtocolBatchOperation(val operations: List<CommandRequest>) :
    FcProtocolOperation<Unit>() {

    override fun execute(
        emitter: ObservableEmitter<Unit>,
        resource: Releasable,
        fcProtocolQueue: FcProtocolQueue
    ) {
        try {
            for (operation in operations) {
                fcProtocolQueue.send(operation, resource)
            }
            resource.release()
            emitter.onComplete()
        } catch (e: Exception) {
            resource.release()
            emitter.tryOnError(e)
        }
    }
}
