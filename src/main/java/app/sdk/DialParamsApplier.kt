package app.sdk

import melritec.DialCustomParams
import dialparams.DialUpdateState
import rxfunctions.Action

class DialParamsApplier(
    @JvmField val manager: FcWatchAdapter,
    @JvmField val params: DialCustomParams,
    @JvmField val value: Int
) : Action {
    override fun run() {
        // Stores the flag's id, not the params object, together with value.
        this.manager.pendingDialState = DialUpdateState(this.params.spaceBinFlag.id, this.value)
    }
}
