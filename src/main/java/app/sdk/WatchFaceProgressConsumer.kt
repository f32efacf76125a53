/*
 * Passes watch face transfer progress from DFU state events to the listener; events in any state
 * other than DFU_ING are ignored.
 */
package app.sdk

import com.pritezo.melritec.sdk.v2.dfu.FcDfuManager
import com.transsion.wearablelinksdk.listener.OnWatchFaceTransListener
import io.reactivex.rxjava3.functions.Consumer

class WatchFaceProgressConsumer(@JvmField val listener: OnWatchFaceTransListener, @JvmField val manager: FcWatchAdapter) : Consumer<Any> {
    // While transferring, reports progress clamped to 0..99
    override fun accept(obj: Any) {
        val stateProgress = obj as FcDfuManager.State
        if (stateProgress.state === FcDfuManager.DfuState.DFU_ING) {
            var progress: Int = stateProgress.progress
            // For example -5 is sent as 0 and 100 as 99, so this consumer never reports
            // completion.
            if (progress < 0) {
                progress = 0
            } else if (progress >= 100) {
                progress = 99
            }
            this.listener.onTransProgressChanged(progress)
        }
    }
}
