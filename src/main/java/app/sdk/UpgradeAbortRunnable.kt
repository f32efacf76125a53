package app.sdk

import io.reactivex.rxjava3.functions.Action

/** Tells the firmware upgrade listener that the upgrade was aborted. */
class UpgradeAbortRunnable(
    val owner: FcWatchAdapter,
) : Action {
    override fun run() {
        // Nothing happens when no firmware listener is set.
        owner.firmwareListener?.onUpgradeAborted()
    }
}
