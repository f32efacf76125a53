package buffer

import com.lormeza.syncservice.ota.OtaState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import java.io.File
import java.io.RandomAccessFile
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The firmware upgrade engine's run against a watch that stops answering. */
class OtaManagerTest {

    @Test(timeout = 30_000)
    fun anUnansweredEndPacketFailsTheUpgradeAfterTheTimeout() {
        val replies = LinkedBlockingQueue<Byte>()
        val failures = LinkedBlockingQueue<Int>()
        val file = File.createTempFile("firmware", ".bin").apply { writeBytes(ByteArray(10) { it.toByte() }); deleteOnExit() }
        val manager = OtaManager(null, object : OtaManager.ProgressCallback {
            override fun onProgress(progress: Int, total: Int) {}
            override fun onFailure(code: Int, msg: String) { failures.put(code) }
            override fun onStateChanged(state: OtaState) {}
        })
        manager.otaFile = RandomAccessFile(file, "r")
        manager.fileLength = file.length()
        manager.dataChannel = object : OtaManager.DataChannel {
            override fun readByte(): Byte = replies.take()
            override fun readInto(readLen: Int, receiver: ByteArray): Int {
                for (i in 0 until readLen) receiver[i] = replies.take()
                return readLen
            }
            // The watch accepts the handshake and the one data packet, and never answers the end packet.
            override fun writeBuffer(buffer: ByteArray) {
                val command = buffer[0]
                if (command.toInt() != 3) byteArrayOf(command, 1, 0, 0).forEach { replies.put(it) }
            }
        }
        manager.isRunning = true
        Thread(manager.otaRunnable).apply { isDaemon = true }.start()
        manager.sendData(OtaManager.buildPacket(1, ArrayList()))

        assertEquals(OtaManager.ERROR_TIMEOUT, failures.poll(20, TimeUnit.SECONDS))
        assertFalse(manager.isRunning)
        manager.executor.shutdownNow()
    }
}
