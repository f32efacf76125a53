/*
 * Runs one of two actions chosen by op. Op 0 atomically decrements the video usage counter and
 * logs the new count, and any other op forwards the handler's ECG diagnosis to its listener.
 */
package androidx.camera.camera2.internal

import app.bluetooth.device.EcgDetectHandler
import log.VideoLog

class q5_2(val priv: Any, val op: Int) : Runnable {
    override fun run() {
        when (op) {
            0 -> {
                priv as VideoUsageControl
                val decrementAndGet = priv.mVideoUsage.decrementAndGet()
                val sb = StringBuilder("decrementUsage: mVideoUsage = ")
                sb.append(decrementAndGet)
                // A count below zero is logged as a warning with an extra note, while zero and
                // above are logged at debug level.
                if (decrementAndGet < 0) {
                    VideoLog.warn("VideoUsageControl", sb.append(", which is less than 0!").toString())
                } else {
                    VideoLog.debug("VideoUsageControl", sb.toString())
                }
            }
            else -> {
                priv as EcgDetectHandler
                priv.ecgListener.onEcgDetectDiagnosisChange(priv.getEcgDiagnosis)
            }
        }
    }
}
