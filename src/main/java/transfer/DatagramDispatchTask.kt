/*
 * Runs on CommandQueueManager's single-thread executor. It adds one datagram to the owner's queue
 * and notifies its observer so that sending can be scheduled.
 */
package transfer

import com.lormeza.syncservice.ble.uuid.ProtocolFrame as Datagram

class DatagramDispatchTask(owner: CommandQueueManager, datagram: Datagram) : Runnable {
    private val owner: CommandQueueManager
    private val datagram: Datagram

    init {
        this.owner = owner
        this.datagram = datagram
    }

    override fun run() {
        owner.observable.enqueueAndNotify(datagram)
    }
}
