/*
 * Unregisters a ProfileStateReceiver through the helper's context when it is invoked as a
 * cancellable.
 */
package app.device

import io.reactivex.rxjava3.functions.Cancellable

class ReceiverCanceller(
    private val helper: BondProfileHelper,
    private val receiver: ProfileStateReceiver
) : Cancellable {

    override fun cancel() {
        helper.context.unregisterReceiver(/* receiver = */ receiver)
    }
}
