/*
 * Atomically increments the shared video usage counter when run and logs the new count.
 */
package androidx.camera.camera2.internal

import log.VideoLog

class p5_2(val priv: VideoUsageControl) : Runnable {
    override fun run() {
        VideoLog.debug(
            "VideoUsageControl",
            "incrementUsage: mVideoUsage = " + priv.mVideoUsage.incrementAndGet()
        )
    }
}
