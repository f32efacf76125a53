/*
 * Base for UDP senders: each has an optional socket and receive thread, and the companion holds a
 * shared SharedState and a static send helper. sendUdpData sends one datagram from a new socket,
 * which use closes afterwards. Exceptions are printed, not rethrown, so callers cannot detect a
 * failed send.
 */
package net.altevel

import app.codec.ByteStringCodec
import app.state.SharedState

import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.util.ArrayList
import java.util.concurrent.ArrayBlockingQueue

abstract class UdpSender {
    var socket: DatagramSocket? = null
    var receiver: UdpReceiveThread? = null
    companion object {
        init {
            ArrayBlockingQueue<Any>(1000)
        }

        @JvmField
        val sharedState = SharedState()

        init {
            ArrayList<Any>()
        }

        @JvmStatic
        fun sendUdpData(sender: UdpSender, ip: String, port: Int, sendData: ByteArray) {
            try {
                // Payloads larger than 65000 bytes are dropped
                if (sendData.size <= 65000) {
                    DatagramSocket().use { socket ->
                    val address = InetAddress.getByAddress(ByteStringCodec.encodeStringToBytes(ip))
                    val packet = DatagramPacket(sendData, sendData.size, address, port)
                    socket.reuseAddress = true
                    socket.send(packet)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
