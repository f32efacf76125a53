/*
 * Each run marks the given queue as no longer busy by clearing isBusy.
 */
package melritec.protocol.command

import app.protocol.FcProtocolQueue
import io.reactivex.rxjava3.functions.Action

class QueueDisableOnError(val queue: FcProtocolQueue) : Action {

    override fun run() {
        queue.isBusy = false
    }

}
