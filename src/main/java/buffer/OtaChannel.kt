package buffer

import java.util.concurrent.locks.ReentrantLock

/**
 * The bytes the watch sends on the DFU channel, as chunks, for the OTA engine to read in order.
 * [read] blocks until enough bytes have come.
 */
class OtaChannel {
    @JvmField var buffer = ByteArray(0)
    @JvmField var offset = 0
    @JvmField val lock = ReentrantLock()
    @JvmField val notEmpty = lock.newCondition()!!
    @JvmField val chunks = ArrayList<ByteArray>()
    private var position = 0

    /** Fills [dest] with the next [length] bytes, waiting for them. */
    @Throws(InterruptedException::class)
    fun read(length: Int, dest: ByteArray) {
        lock.lock()
        try {
            var filled = 0
            while (filled < length) {
                while (chunks.isEmpty()) {
                    notEmpty.await()
                }
                val head = chunks[0]
                val n = minOf(length - filled, head.size - position)
                System.arraycopy(head, position, dest, filled, n)
                filled += n
                position += n
                if (position >= head.size) {
                    chunks.removeAt(0)
                    position = 0
                }
            }
        } finally {
            lock.unlock()
        }
    }
}
