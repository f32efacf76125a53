package peer

import p2p.WatchCommand
import java.io.Closeable
import java.io.DataInputStream
import java.io.IOException
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.LinkedBlockingQueue
import kotlin.concurrent.thread

/**
 * Stands in for the watch at the far end of the protocol harness's socket (the watch is not
 * rebuilt). It listens on a free port of this machine, keeps every frame it receives in [received]
 * and answers the queries it knows from its own state: battery, firmware and hardware version,
 * model and serial number. Other commands get no answer. A file (the info command FD EE 52 31, then
 * the file's bytes) is taken whole into [files] by name, as a watch would store it.
 */
class WatchPeer(
    var battery: Int = 100,
    var version: String = "",
    var model: String = "",
    var serialNumber: String = "",
) : Closeable {
    private val server = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
    val port: Int get() = server.localPort
    val received = LinkedBlockingQueue<Pair<Int, ByteArray>>()
    val files = LinkedBlockingQueue<Pair<String, ByteArray>>()

    fun start(): WatchPeer {
        thread(name = "watch-peer", isDaemon = true) {
            try {
                server.accept().use { serve(it) }
            } catch (e: IOException) {
                // closed
            }
        }
        return this
    }

    private fun serve(socket: Socket) {
        val input = DataInputStream(socket.getInputStream())
        val output = socket.getOutputStream()
        while (true) {
            if (input.readUnsignedByte() != 0xFD || input.readUnsignedByte() != 0xEE) continue
            val code = input.readUnsignedByte()
            if (code == 0x52 && input.readUnsignedByte() == 0x31) {
                // size (8 bytes), type, md5 (16 bytes), name length and name, then the file
                val size = input.readLong()
                input.skipBytes(1 + 16)
                val name = ByteArray(input.readUnsignedByte()).also { input.readFully(it) }
                files.add(String(name) to ByteArray(size.toInt()).also { input.readFully(it) })
                continue
            }
            val payload = ByteArray(input.readUnsignedShort())
            input.readFully(payload)
            received.add(code to payload)
            val answer = when (WatchCommand.of(code)) {
                WatchCommand.BATTERY -> byteArrayOf(battery.toByte())
                WatchCommand.VERSION, WatchCommand.TWS_FW_VERSION, WatchCommand.TWS_HW_VERSION -> version.toByteArray()
                WatchCommand.MODEL -> model.toByteArray()
                WatchCommand.TWS_SERIAL_NUMBER -> serialNumber.toByteArray()
                else -> null
            } ?: continue
            output.write(byteArrayOf(0xFD.toByte(), 0xEE.toByte(), code.toByte(), (answer.size shr 8).toByte(), answer.size.toByte()) + answer)
            output.flush()
        }
    }

    override fun close() = server.close()
}
