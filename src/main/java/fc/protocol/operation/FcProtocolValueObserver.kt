/*
 * Concrete FcProtocolObserver that passes each value unchanged to the emitter; cleanup and
 * terminal signals come from the base class.
 */
package fc.protocol.operation

import androidx.annotation.RestrictTo
import io.reactivex.rxjava3.core.ObservableEmitter
import app.sync.gate.Releasable

@RestrictTo
internal class FcProtocolValueObserver<T : Any>(
    emitter: ObservableEmitter<T>,
    resource: Releasable,
) : FcProtocolObserver<T, T>(emitter, resource) {

    override fun onNext(t: T) {
        emitter.onNext(t)
    }
}
