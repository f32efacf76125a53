package androidx.camera.core.internal

import camera.VideoLog
import camera.WorkoutsSource

/**
 * Listener that, once notified of completion, lets a [ScreenFlashWrapper] finish its pending work.
 */
class h_2(@JvmField val wrapper: ScreenFlashWrapper) :
    WorkoutsSource.CompletedListener {
    override fun onCompleted() {
        // Runs under the lock on wrapper.b. c() is called whether or not d is set; only a missing
        // d is logged.
        synchronized(wrapper.b) {
            wrapper.d?.let {
                wrapper.c()
            } ?: run {
                VideoLog.error("ScreenFlashWrapper", "apply: pendingListener is null!")
                wrapper.c() // Apply changes regardless of listener
            }
        }
    }
}
