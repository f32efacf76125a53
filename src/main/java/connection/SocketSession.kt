package connection

import android.util.Log
import androidx.sqlite.db.framework.CommonConstant
import java.io.DataInputStream
import java.io.IOException
import java.net.Socket

/**
 * The TCP link to a watch. As client it connects to the watch's address (CommonConstant.remoteIpAddress, the last address
 * the link learnt) on [port]; as server it holds the socket that the watch opened. Frames are
 * FD EE, a command byte, a two-byte big-endian length and the payload; a reader thread hands every
 * frame that arrives to [onFrame].
 */
class SocketSession(private val onFrame: (Int, ByteArray) -> Unit) {
    var clientChannel: Socket? = null
    var serverChannel: Socket? = null
    @Volatile
    var isSocketConnected = false
    var lastSendTime = 0L

    fun connect(host: String, port: Int) {
        val socket = Socket(host, port)
        clientChannel = socket
        isServer = false
        isSocketConnected = true
        // a socket needs no MTU exchange: its payload size is set once it is connected
        isMtuSet = true
        Thread({ readFrames(socket) }, "obrevo-socket").start()
    }

    private fun readFrames(socket: Socket) {
        try {
            val input = DataInputStream(socket.getInputStream())
            while (true) {
                if (input.readUnsignedByte() != 0xFD || input.readUnsignedByte() != 0xEE) continue
                val command = input.readUnsignedByte()
                val payload = ByteArray(input.readUnsignedShort())
                input.readFully(payload)
                onFrame(command, payload)
            }
        } catch (e: IOException) {
            if (CommonConstant.logLevel >= 3) Log.i("obrevoBLE", "socket closed: ${e.message}")
        }
        isSocketConnected = false
    }

    fun send(command: Int, payload: ByteArray = ByteArray(0)): Boolean =
        write(byteArrayOf(0xFD.toByte(), 0xEE.toByte(), command.toByte(), (payload.size shr 8).toByte(), payload.size.toByte()) + payload)

    fun write(bytes: ByteArray): Boolean {
        return try {
            val output = (if (isServer) serverChannel else clientChannel)?.getOutputStream() ?: return false
            output.write(bytes)
            output.flush()
            lastSendTime = System.currentTimeMillis()
            true
        } catch (e: IOException) {
            false
        }
    }

    fun close() {
        isSocketConnected = false
        clientChannel?.close()
        serverChannel?.close()
    }

    companion object {
        @JvmStatic
        var isMtuSet = false
        @JvmStatic
        var isServer = false
        /** The watch's socket port (the harness's portNumber); a test points it at its stand-in. */
        @JvmStatic
        var port = 12308
    }
}
