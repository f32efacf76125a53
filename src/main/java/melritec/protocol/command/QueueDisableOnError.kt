package melritec.protocol.command

import app.protocol.FcProtocolQueue
import iz.a_2

class QueueDisableOnError(val queue: FcProtocolQueue) : a_2 {

    /**
     * Disables the queue. This has the same effect as QueueDisableOnDispose.
     */
    override fun run() {
        queue.setEnabled(false)
    }

}
