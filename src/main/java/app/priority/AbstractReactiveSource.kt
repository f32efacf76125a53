package app.priority

import androidx.annotation.RestrictTo
import androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP
import io.reactivex.rxjava3.core.ObservableEmitter as ResultEmitter
import app.sync.gate.ReleaseLatch
import app.sync.gate.Releasable
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate
import timber.log.Timber

/**
 * Base class for prioritized sources backed by an [ObservableCreate].
 *
 * Override [priority] to determine how this source is ordered among other sources.
 * Default is [Priority2.MEDIUM].
 */
@RestrictTo(LIBRARY_GROUP)
abstract class AbstractReactiveSource<T : Any> : PrioritizedSource<T> {
    @Throws(Throwable::class)
    abstract fun subscribeActual(emitter: ResultEmitter<T>, latch: Releasable)

    override val priority: Priority2
        get() = Priority2.MEDIUM

    /**
     * Reversed subtraction puts higher priority first: this 1, other 3 gives 2, so this sorts
     * after other.
     */
    final override fun compareTo(other: PrioritizedSource<*>): Int {
        return other.priority.value - this.priority.value
    }

    /**
     * Final, so subclasses control emission only through subscribeActual. Each call builds a new
     * ObservableCreate.
     */
    final override fun create(latch: ReleaseLatch): ObservableCreate<T> {
        // A throwable from subscribeActual goes to tryOnError and is logged rather than thrown.
        return ObservableCreate { tracker ->
            try {
                subscribeActual(tracker, latch)
            } catch (e: Throwable) {
                tracker.tryOnError(e)
                Timber.e(e, "QueueOperation terminated with an unexpected exception")
            }
        }
    }
}
