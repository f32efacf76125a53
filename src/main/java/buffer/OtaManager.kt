package buffer

import android.content.Context
import com.lormeza.syncservice.ota.OtaState
import java.io.RandomAccessFile
import java.util.concurrent.RunnableScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor

/**
 * The firmware upgrade engine. WizManager opens the file, starts [otaRunnable] and sends the
 * handshake (packet 1); the watch's reply packets are read from the [dataChannel]. Packets are
 * [command, length low, length high, TLVs...], a TLV [type, length, value...]. After the watch
 * accepts the handshake (reply 1, status 0) the file goes out in packets 2 (TLV 1: offset, 4 bytes
 * little-endian; TLV 2: data), each answered by reply 2; packet 3 ends the transfer.
 */
class OtaManager(val context: Context?, val callback: ProgressCallback) {

    interface DataChannel {
        @Throws(InterruptedException::class)
        fun readByte(): Byte
        fun writeBuffer(buffer: ByteArray)
        @Throws(InterruptedException::class)
        fun readInto(readLen: Int, receiver: ByteArray): Int
    }

    interface ProgressCallback {
        fun onProgress(progress: Int, total: Int)
        fun onFailure(code: Int, msg: String)
        fun onStateChanged(state: OtaState)
    }

    @Volatile @JvmField var isRunning = false
    @JvmField var otaThread: Thread? = null
    @JvmField var dataChannel: DataChannel? = null
    @JvmField var otaFile: RandomAccessFile? = null
    @JvmField var fileLength = 0L
    @JvmField val fileMd5 = ByteArray(16)
    @JvmField var fwVersion: String? = null
    @JvmField val executor = ScheduledThreadPoolExecutor(1)
    @JvmField var timeoutFuture: RunnableScheduledFuture<*>? = null
    var state = OtaState.STATE_IDLE
        private set

    fun setState(newState: OtaState) {
        state = newState
        callback.onStateChanged(newState)
    }

    /** No reply in time: the upgrade fails. */
    @JvmField val timeoutRunnable = Runnable {
        if (isRunning) {
            isRunning = false
            setState(OtaState.STATE_IDLE)
            callback.onFailure(ERROR_TIMEOUT, "no reply from the watch")
        }
    }

    fun sendData(packet: ByteArray) {
        dataChannel?.writeBuffer(packet)
    }

    @JvmField val otaRunnable = Runnable {
        try {
            while (isRunning) {
                val channel = dataChannel ?: break
                val command = channel.readByte().toInt() and 0xFF
                val lengthBytes = ByteArray(2)
                channel.readInto(2, lengthBytes)
                val body = ByteArray((lengthBytes[0].toInt() and 0xFF) or ((lengthBytes[1].toInt() and 0xFF) shl 8))
                channel.readInto(body.size, body)
                timeoutFuture?.cancel(false)
                val status = if (body.isNotEmpty()) body[0].toInt() else 0
                if (status != 0) {
                    isRunning = false
                    setState(OtaState.STATE_IDLE)
                    callback.onFailure(status, "the watch refused packet $command")
                    break
                }
                when (command) {
                    1 -> { setState(OtaState.STATE_PREPARED); setState(OtaState.STATE_TRANSFERRING); sendChunk(0L) }
                    2 -> {
                        val next = sent
                        callback.onProgress(next.toInt(), fileLength.toInt())
                        if (next < fileLength) sendChunk(next) else {
                            sendData(buildPacket(3, ArrayList()))
                            timeoutFuture = executor.schedule(timeoutRunnable, 15000L, java.util.concurrent.TimeUnit.MILLISECONDS) as RunnableScheduledFuture<*>
                        }
                    }
                    3 -> { isRunning = false; setState(OtaState.STATE_TRANSFERRED); setState(OtaState.STATE_COMPLETE) }
                }
            }
        } catch (e: InterruptedException) {
            isRunning = false
        }
    }

    private var sent = 0L

    private fun sendChunk(offset: Long) {
        val file = otaFile ?: return
        val data = ByteArray(minOf(CHUNK_SIZE.toLong(), fileLength - offset).toInt())
        file.seek(offset)
        file.readFully(data)
        sent = offset + data.size
        val tlvs = arrayListOf(
            buildTlv(1, 4, byteArrayOf(offset.toByte(), (offset shr 8).toByte(), (offset shr 16).toByte(), (offset shr 24).toByte())),
            buildTlv(2, data.size, data)
        )
        sendData(buildPacket(2, tlvs))
        timeoutFuture = executor.schedule(timeoutRunnable, 15000L, java.util.concurrent.TimeUnit.MILLISECONDS) as RunnableScheduledFuture<*>
    }

    companion object {
        const val ERROR_TIMEOUT = -2
        const val CHUNK_SIZE = 200

        @JvmStatic
        fun buildTlv(type: Int, length: Int, value: ByteArray): ByteArray =
            byteArrayOf(type.toByte(), length.toByte()) + value.copyOf(length)

        @JvmStatic
        fun buildPacket(command: Int, tlvs: List<ByteArray>): ByteArray {
            val size = tlvs.sumOf { it.size }
            var packet = byteArrayOf(command.toByte(), size.toByte(), (size shr 8).toByte())
            for (tlv in tlvs) packet += tlv
            return packet
        }
    }
}
