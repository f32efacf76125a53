/*
 * Stores a pending dial update in the adapter, built from the params' flag id and the value;
 * nothing is sent to the watch here.
 */
package app.sdk

import melritec.FcDialCustomParams as DialCustomParams
import dialparams.DialUpdateState
import io.reactivex.rxjava3.functions.Action

class DialParamsApplier(
    @JvmField val manager: FcWatchAdapter,
    @JvmField val params: DialCustomParams,
    @JvmField val value: Int
) : Action {
    override fun run() {
        this.manager.pendingDialState = DialUpdateState(this.params.spaceBinFlag.id, this.value)
    }
}
