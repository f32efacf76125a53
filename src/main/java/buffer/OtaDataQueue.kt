package buffer

import task.BackgroundTask
import transfer.BlueManager
import java.util.concurrent.locks.ReentrantLock

/**
 * The OTA engine's packets waiting to be written to the DFU characteristic. The head packet goes
 * out in slices that fit the MTU: [drain] starts it through the task, [nextBuffer] gives the next
 * slice and [pending] counts the head's bytes not yet given.
 */
class OtaDataQueue(private val task: BackgroundTask) {
    @JvmField val lock = ReentrantLock()
    @JvmField var items: MutableList<ByteArray> = ArrayList()
    @JvmField var pending = 0
    private var position = 0

    fun drain() {
        val head = items.firstOrNull() ?: return
        position = 0
        pending = head.size
        task.execute()
    }

    fun nextBuffer(): ByteArray {
        val head = items.firstOrNull() ?: return ByteArray(0)
        val n = minOf(pending, maxOf(1, BlueManager.mtuSize - 3))
        val slice = head.copyOfRange(position, position + n)
        position += n
        pending -= n
        return slice
    }
}
