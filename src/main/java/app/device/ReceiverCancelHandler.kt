/*
 * Unregisters a BondStateReceiver through the helper's context; BondWaitSubscriber installs this
 * as the emitter's cancellable.
 */
package app.device

import io.reactivex.rxjava3.functions.Cancellable

class ReceiverCancelHandler(
        private val helper: BondProfileHelper,
        private val receiver: BondStateReceiver
) : Cancellable {

    override fun cancel() {
        helper.context.unregisterReceiver(/* receiver = */ receiver)
    }
}
