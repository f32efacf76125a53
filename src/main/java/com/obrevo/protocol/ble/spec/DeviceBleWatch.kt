package com.obrevo.protocol.ble.spec

import gatt.BleGattClient
import java.io.File
import java.nio.ByteBuffer
import kotlin.jvm.internal.Ref

/** Pieces of the BLE watch link that the harness names. */
object DeviceBleWatch {
    /**
     * The watch's answer to a continue-send query (command 113): the total size it expects and the
     * offset it holds, four bytes each, big-endian, the offset counting the picture's header. The
     * send resumes from that offset when the size matches and the offset falls inside the picture;
     * else the whole picture goes again.
     */
    class ContinueSendInfoCallback(
        private val answered: Ref.BooleanRef,
        private val wholePackageSize: Int,
        private val headerSize: Int,
        private val content: Ref.ObjectRef<ArrayList<ByteArray>>,
        private val filePath: String,
        private val client: BleGattClient,
        private val needResponse: Boolean,
        private val width: Long,
        private val height: Long,
        private val type: Byte,
    ) : (ByteArray) -> Unit {
        override fun invoke(reply: ByteArray) {
            answered.element = true
            val buffer = ByteBuffer.wrap(reply)
            val size = if (reply.size >= 8) buffer.int else -1
            val offset = if (reply.size >= 8) buffer.int else -1
            if (size == wholePackageSize && offset > headerSize && offset < wholePackageSize + headerSize) {
                val bytes = File(filePath).readBytes()
                content.element.add(bytes.copyOfRange(offset - headerSize, bytes.size))
                client.sendData(113.toByte(), needResponse, content.element)
                content.element.clear()
            } else {
                client.sendPicture(filePath, width, height, type, needResponse)
            }
        }
    }
}
