/*
 * Handles watch-face callbacks. Status 0 signals that the custom dial is ready, any status cancels
 * the shared waiting job, and progress callbacks are ignored.
 */
package com.transsion.watchute

import app.ble.callback.WatchFaceListener
import com.transsion.common.api.IntLogHelper
import com.transsion.common.utils.LogUtil
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

class WatchFaceStatusListener(@JvmField val job: Ref.ObjectRef<Job?>) :
    WatchFaceListener {
    override fun onWatchFaceStatus(status: Int) {
        IntLogHelper.logDebug("onWatchFaceCustomStatus:", status, LogUtil)
        if (status == 0) {
            WatchUteConnection.onCustomDialReady()
        }
        // Cancelling on every status, not only 0, ends the wait early even on failure; a null
        // reference is skipped.
        job.element?.cancel(null)
    }

    override fun onWatchFaceProgress(progress: Int) {
    }
}
