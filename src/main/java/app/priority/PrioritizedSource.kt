package app.priority

import androidx.annotation.RestrictTo
import androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP
import app.sync.gate.ReleaseLatch
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate

/**
 * Sources compare against each other, so a mixed collection can be ordered.
 */
@RestrictTo(LIBRARY_GROUP)
interface PrioritizedSource<T : Any> : Comparable<PrioritizedSource<*>> {

    /**
     * AbstractReactiveSource orders higher values first.
     */
    val priority: Priority2

    /**
     * Creates an [ObservableCreate] for the given [latch].
     *
     * @return A [ObservableCreate]
     */
    fun create(latch: ReleaseLatch): ObservableCreate<T>
}
