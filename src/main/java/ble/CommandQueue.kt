package ble

/** A queue that hands its items on one at a time. */
interface CommandQueue<T> {
    fun sendCommand(datagram: T)
    /** Releases the next item; false when the queue is empty. */
    fun sendNextCommand(): Boolean
}
