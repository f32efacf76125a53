/*
 * With type 0, delivers a cancellation to the callback held by a CaptureWrapper.
 */
package androidx.camera.core.imagecapture

import androidx.room.SqlTarget

class CancelDispatchRunnable(private val target: Any, private val type: Int) : Runnable {
    override fun run() {
        if (type != 0) {
            this.target as SqlTarget
            // This path always fails.
            throw NullPointerException()
        } else {
            val captureWrapper = this.target as CaptureWrapper
            val callback = captureWrapper.inner.mHolder
            // mHolder may be null, and then no onCancel is delivered and the task does nothing.
            if (callback != null) {
                callback.callback.onCancel()
            }
        }
    }
}
