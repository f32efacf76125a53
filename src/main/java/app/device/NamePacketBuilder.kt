/*
 * Builds a command-group-4 packet with the caller's command id when called, reading feature 267 at
 * that moment to pick one of two layouts. Name and text are UTF-8 encoded, and null or empty
 * strings count as length 0. Both layouts store the text length big-endian in two bytes and
 * truncate the text by bytes, not characters.
 */
package app.device

import packet.CommandRequest
import java.util.concurrent.Callable

class NamePacketBuilder(
    private val owner: DeviceFeature,
    private val command: Int,
    private val name: String?,
    private val text: String?
) : Callable<CommandRequest> {
    override fun call(): CommandRequest {
        val isNewVersion = owner.configFeature.deviceInfo.hasFeature(267)
        val nameBytes = if (name.isNullOrEmpty()) null else name.toByteArray(Charsets.UTF_8)
        val textBytes =
            if (text.isNullOrEmpty()) null else text.toByteArray(Charsets.UTF_8)
        val buffer: ByteArray
        if (isNewVersion) {
            // [nameLen][name][textLen hi][textLen lo][text]
            val maxName = 64
            val nameLen = nameBytes?.size ?: 0
            val actualNameLen = nameLen.coerceAtMost(maxName)
            // Text space shrinks as the name grows, e.g. a 10-byte name leaves 230. A 300-byte
            // text is then cut to 230, giving a 243-byte buffer; the longest possible buffer is
            // 243.
            val maxPayload = 242 - actualNameLen - 2
            val textLen = textBytes?.size ?: 0
            val maxContentLen = maxPayload.coerceAtMost(textLen)
            buffer = ByteArray(1 + actualNameLen + 2 + maxContentLen)
            buffer[0] = actualNameLen.toByte()
            if (nameBytes != null) {
                System.arraycopy(nameBytes, 0, buffer, 1, actualNameLen)
            }
            buffer[1 + actualNameLen] = ((maxContentLen shr 8) and 0xFF).toByte()
            buffer[2 + actualNameLen] = (maxContentLen and 0xFF).toByte()
            if (textBytes != null) {
                System.arraycopy(textBytes, 0, buffer, 3 + actualNameLen, maxContentLen)
            }
        } else {
            // name padded with spaces to 20 bytes, then text length and text
            val textLen = textBytes?.size ?: 0
            // Text is capped at 221 bytes, so the buffer is at most 243 bytes.
            val maxTextLen = textLen.coerceAtMost(221)
            val totalLen = maxTextLen + 22
            buffer = ByteArray(totalLen)
            if (nameBytes != null) {
                // Longer names are cut to 20 bytes and shorter ones are space-padded. A null or
                // empty name leaves bytes 0–19 as zeros.
                val maxName = 20.coerceAtMost(nameBytes.size)
                System.arraycopy(nameBytes, 0, buffer, 0, maxName)
                if (maxName < 20) {
                    (maxName until 20).forEach { buffer[it] = ' '.code.toByte() }
                }
            }
            buffer[20] = (maxTextLen shr 8 and 0xFF).toByte()
            buffer[21] = (maxTextLen and 0xFF).toByte()
            if (textBytes != null) {
                System.arraycopy(textBytes, 0, buffer, 22, maxTextLen)
            }
        }
        return CommandRequest(4, command.toByte(), buffer)
    }
}
