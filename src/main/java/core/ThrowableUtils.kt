package core

import platform.FunctionMarker
import app.util.math.SharedInstances

/**
 * Adds [exception] as suppressed to this throwable, unless they are the same throwable.
 */
@ApiMarker
@FunctionMarker
fun Throwable.addSuppressedIfNotSame(exception: Throwable) {
    // Compared by identity, so an equal but distinct throwable is still added.
    if (this !== exception) {
        SharedInstances.instance.addSuppressed(this, exception)
    }
}
