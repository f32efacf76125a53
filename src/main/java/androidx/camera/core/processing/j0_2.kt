/*
 * Runnable whose type picks between cancelling a pending completer's future and dispatching pause
 * and stop events to a lifecycle registry held by target.
 */
package androidx.camera.core.processing

import androidx.lifecycle.Lifecycle

class j0_2(
    @JvmField val target: Any,
    @JvmField val type: Int,
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                target as l0_2.a_2
                target.r?.d()
                if (target.q == null) {
                    // Cancels the completer's future and clears the completer once cancelled.
                    val completer = target.p
                    completer.d = true
                    val future = completer.b
                    if (future != null && future.b.cancel(true)) {
                        completer.a = null
                        completer.b = null
                        completer.c = null
                    }
                }
            }
            else -> {
                target as androidx.lifecycle.m0_2
                val registry = target.f
                // Pause is handled first so that, when b and a are both zero in one run, c is
                // already set and ON_STOP follows in the same pass.
                if (target.b == 0) {
                    target.c = true
                    registry.f(Lifecycle.Event.ON_PAUSE)
                }
                if (target.a == 0 && target.c) {
                    registry.f(Lifecycle.Event.ON_STOP)
                    target.d = true
                }
            }
        }
    }
}
