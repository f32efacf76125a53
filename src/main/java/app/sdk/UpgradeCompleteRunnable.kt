package app.sdk

import io.reactivex.rxjava3.functions.Action

/** Reports a finished upgrade to the firmware upgrade listener. */
class UpgradeCompleteRunnable(
    val owner: FcWatchAdapter,
) : Action {
    override fun run() {
        // Reports 100 first, since in-progress updates are capped at 99.
        owner.firmwareListener?.onUpgradeProgressChanged(100)
        owner.firmwareListener?.onUpgradeCompleted()
    }
}
