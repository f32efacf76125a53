/*
 * Sends one request through the queue and, when a reply template is given, waits for the matching
 * reply. Subclasses supply the request, the optional reply template and an optional transformer,
 * and execute chooses the path.
 */
package fc.protocol.operation

import androidx.annotation.RestrictTo
import packet.CommandRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.functions.Predicate
import app.protocol.FcProtocolQueue
import app.sync.gate.Releasable
import java.util.concurrent.TimeUnit

@RestrictTo
internal abstract class FcProtocolReceiveOperation<T : Any> : FcProtocolOperation<T>() {

    abstract val send: CommandRequest

    abstract val receive2: CommandRequest?

    open val transformer: ObservableTransformer<CommandRequest, T>? get() = null

    final override fun execute(
        emitter: ObservableEmitter<T>,
        resource: Releasable,
        fcProtocolQueue: FcProtocolQueue
    ) {
        val send = send
        val receive = receive2
        // With no reply template, the operation ends as soon as send returns, after releasing the
        // resource; FcProtocolSendOperation always takes this path.
        if (receive == null) {
            //not wait data
            try {
                fcProtocolQueue.send(send, resource)  //launch queue operation
                resource.release()
                emitter.onComplete()
            } catch (e: Exception) {
                resource.release()
                emitter.tryOnError(e)
            }
        } else {
            val observer = FcProtocolValueObserver<T>(emitter, resource)

            // Only the first reply with the same command and key id is taken. If none arrives
            // within 15 seconds, the error is a timeout. If the receive stream ends first, the
            // error is NoSuchElementException. Without a transformer, T is assumed to be
            // CommandRequest.
            @Suppress("UNCHECKED_CAST")
            val receiveObservable =
                fcProtocolQueue.getReceive()
                    .filter(SameIdPredicate<T>(receive))
                    .firstOrError()
                    .timeout(15, TimeUnit.SECONDS)
                    .toObservable()
                    .run {
                        val transformer = transformer
                        if (transformer != null) compose(transformer) else this as Observable<T>
                    }
            // Subscribing before sending means a fast reply cannot be missed. On this path the
            // observer, not execute, releases the resource when the reply arrives, when it fails
            // or when it is cancelled.
            receiveObservable.subscribe(observer)
            try {
                fcProtocolQueue.send(send, resource) //launch queue operation
            } catch (e: Exception) {
                observer.onError(e)
            }
        }
    }

    /**
     * Accepts packets whose command and key id match those of [other].
     */
    internal class SameIdPredicate<T>(
        private val other: CommandRequest
    ) : Predicate<CommandRequest> {
        override fun test(t: CommandRequest): Boolean {
            val request = t
            return request.commandId == other.commandId && request.keyId == other.keyId
        }
    }
}
