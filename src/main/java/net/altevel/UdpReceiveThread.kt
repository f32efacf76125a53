package net.altevel

import android.os.Handler
import android.os.Message

import app.codec.ByteStringCodec

import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket

import kotlin.collections.t

class UdpReceiveThread(
    val targetIp: String,
    val socket: DatagramSocket?,
) : Thread() {
    val expectedLength = 4
    val receiveBuffer = ByteArray(65000)
    val handler: Handler? = null

    override fun run() {
        // The loop ends on interrupt, a bad target address or a closed socket; any other
        // IOException from receive is printed and the loop continues.
        while (!interrupted()) {
            try {
                val da = targetIp?.let { ByteStringCodec.encodeStringToBytes(it) }
                // Stops without a failure message when the target is not a 4-byte address
                if (da == null || da.size != expectedLength) return
                // Every packet reuses the same 65000-byte buffer, so only the first packet.length
                // bytes belong to this datagram.
                val packet = DatagramPacket(receiveBuffer, 65000)
                socket?.receive(packet)
                val daSocket: ByteArray = packet.address.address
                ByteStringCodec.decodeStringFromBytes(daSocket)
                ByteStringCodec.decodeStringFromBytes(da)
                // Only packets sent from the target address are forwarded
                if (daSocket.size == expectedLength) {
                    if (daSocket[0] == da[0]) {
                        if (daSocket[1] == da[1]) {
                            if (daSocket[2] == da[2]) {
                                if (daSocket[3] == da[3]) {
                                    // These bytes are copied out so the next receive doesn't
                                    // overwrite what the handler gets.
                                    val data = t.K(receiveBuffer.toList().subList(0, packet.length))
                                    val message = Message().apply {
                                        // 12288 marks a received datagram and arg1 carries its
                                        // byte count; 12289 below marks the end of the loop.
                                        what = 12288
                                        obj = data
                                        arg1 = packet.length
                                    }
                                    handler?.sendMessage(message)
                                }
                            }
                        }
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
                if (socket?.isClosed == true) break
            }
        }
        // Reached after an interrupt or a closed socket, not after the early return.
        val message = Message().apply { what = 12289 }
        handler?.sendMessage(message)
    }
}
