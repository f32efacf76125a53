/*
 * Base observer that forwards a receive stream's terminal events to an outer emitter and ties the
 * shared resource to them. Because it registers itself as the emitter's cancellable, disposing
 * downstream disposes the inner subscription and releases the resource. onError and onComplete do
 * the same cleanup before signalling. Subclasses supply only onNext.
 */
package fc.protocol.operation

import androidx.annotation.RestrictTo
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Cancellable
import app.sync.gate.Releasable

@RestrictTo
internal abstract class FcProtocolObserver<T : Any, U : Any>(
    val emitter: ObservableEmitter<U>,
    val resource: Releasable,
) : Observer<T>, Cancellable {

    var disposable: Disposable? = null

    init {
        emitter.setCancellable(this)
    }

    final override fun onSubscribe(d: Disposable) {
        this.disposable = d
    }

    final override fun cancel() {
        this.disposable?.run {
            dispose()
        }
        this.resource.release()
    }

    final override fun onError(e: Throwable) {
        this.disposable?.run {
            dispose()
        }
        this.resource.release()
        emitter.tryOnError(e)
    }

    final override fun onComplete() {
        this.disposable?.run {
            dispose()
        }
        this.resource.release()
        emitter.onComplete()
    }
}
