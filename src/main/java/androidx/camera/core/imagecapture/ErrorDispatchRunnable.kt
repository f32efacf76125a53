/*
 * With type 0, delivers an ImageCaptureException to a CaptureCallbackHolder's callback.
 * ProcessingRunnable posts it on the IO executor when processing fails.
 */
package androidx.camera.core.imagecapture

import androidx.camera.core.ImageCaptureException
import androidx.room.SqlTarget
import java.io.Serializable

class ErrorDispatchRunnable(private val target: Any, private val payload: Serializable, private val type: Int) : Runnable {
    override fun run() {
        if (this.type != 0) {
            this.target as SqlTarget
            this.payload as String
            // This path always fails.
            throw NullPointerException()
        } else {
            // The payload is declared Serializable, so for type 0 it must be an
            // ImageCaptureException or the cast throws.
            val captureCallbackHolder = this.target as CaptureCallbackHolder
            captureCallbackHolder.callback.onError(this.payload as ImageCaptureException)
        }
    }
}
