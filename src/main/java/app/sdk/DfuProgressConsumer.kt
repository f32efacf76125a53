/*
 * Translates MelriTec DFU state updates into calls on the owner's firmware listener, covering the
 * file download and then the upgrade. The shared downloadStarted flag makes the download-start
 * callback fire at most once, even if several progress updates of zero or below arrive.
 */
package app.sdk

import com.pritezo.melritec.sdk.v2.dfu.FcDfuManager
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

/** Forwards DFU state and progress to the owner's firmware upgrade listener. */
class DfuProgressConsumer<T>(
    val downloadStarted: Ref.BooleanRef,
    val owner: FcWatchAdapter,
) : Consumer<FcDfuManager.State> {
    override fun accept(stateProgress: FcDfuManager.State) {
        val listener = owner.firmwareListener
        when (stateProgress.state) {
            FcDfuManager.DfuState.DOWNLOAD_FILE -> {
                val progress = stateProgress.progress
                // Progress of 0 or below means the download is starting, 100 or above means it is
                // complete, and any value in between is passed on unchanged.
                if (progress <= 0) {
                    if (!downloadStarted.element) {
                        downloadStarted.element = true
                        listener?.onFirmwareDownloadStarting()
                    }
                } else if (progress >= 100) {
                    listener?.onFirmwareDownloadComplete()
                } else {
                    listener?.onFirmwareDownloadProgress(progress)
                }
            }
            FcDfuManager.DfuState.PREPARE_DFU -> listener?.onUpgradeProgressStarting()
            // Clamps progress into 0..99, so -1 reports 0 and 100 reports 99; in the shown code,
            // 100 is reported only by UpgradeCompleteRunnable.
            FcDfuManager.DfuState.DFU_ING -> listener?.onUpgradeProgressChanged(
                when {
                    stateProgress.progress < 0 -> 0
                    stateProgress.progress >= 100 -> 99
                    else -> stateProgress.progress
                },
            )
            else -> Unit
        }
    }
}
