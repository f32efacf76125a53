/*
 * Fires a completion notification chosen by the type code. Type 0 calls onComplete on a
 * CaptureListener, and any value other than 0 or 1 reports that reading has finished to an
 * IECGReadDataListener.
 */
package androidx.camera.core.imagecapture

import androidx.camera.core.CaptureListener
import androidx.room.SqlTarget
import com.evmero.protocol.listener.data.IECGReadDataListener
import java.util.Collections

class ListenerDispatchRunnable(private val target: Any, private val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val captureCallback = target as CaptureListener
                captureCallback.onComplete()
            }

            1 -> {
                target as SqlTarget
                // This path always fails.
                throw NullPointerException()
            }

            else -> {
                val ecgReadDataListener = target as IECGReadDataListener
                // The listener gets the shared immutable empty list, so it learns that reading
                // finished with no records.
                ecgReadDataListener.readDataFinish(Collections.EMPTY_LIST as List<Nothing>)
            }
        }
    }
}
