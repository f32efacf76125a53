package util

import java.util.Locale

/**
 * Byte helpers of the watch packet handlers: two-byte values read high byte first, four-byte values
 * written low byte first, hex text of a packet for the logs, read fields cleared, and text fields cut
 * to the length the watch takes.
 */
object BodyByteUtils {

    /** Unsigned 16-bit value of two bytes, high byte first: (0x01, 0xC8) gives 456. */
    @JvmStatic
    fun bytesToInt(high: Byte, low: Byte): Int = (high.toInt() and 0xFF shl 8) or (low.toInt() and 0xFF)

    /** The id a list packet carries in two bytes, high byte first, as bytesToInt reads it. */
    @JvmStatic
    fun combineBytes(high: Byte, low: Byte): Int = bytesToInt(high, low)

    /** Four bytes of the value, low byte first: 456 gives C8 01 00 00. */
    @JvmStatic
    fun intToBytes(value: Int): ByteArray =
        byteArrayOf(value.toByte(), (value shr 8).toByte(), (value shr 16).toByte(), (value shr 24).toByte())

    /** Each byte as an unsigned int: 0xFF gives 255. */
    @JvmStatic
    fun toUnsignedInts(data: ByteArray): IntArray = IntArray(data.size) { data[it].toInt() and 0xFF }

    @JvmStatic
    fun toIntArray(data: ByteArray): IntArray = toUnsignedInts(data)

    /** Each byte as two upper-case hex digits. */
    @JvmStatic
    fun toHexStrings(data: ByteArray): Array<String> =
        Array(data.size) { String.format(Locale.US, "%02X", data[it].toInt() and 0xFF) }

    /** The packet as hex digits separated by spaces, for the logs: "93 04 01". */
    @JvmStatic
    fun toHexString(data: ByteArray?): String = data?.let { toHexStrings(it).joinToString(" ") } ?: ""

    @JvmStatic
    fun toHex(data: ByteArray?): String = toHexString(data)

    @JvmStatic
    fun formatBytes(data: ByteArray?): String = toHexString(data)

    @JvmStatic
    fun formatByteArray(data: ByteArray?): String = toHexString(data)

    @JvmStatic
    fun dump(data: ByteArray?): String = toHexString(data)

    /** Clears a field that has been read: every byte becomes 0. */
    @JvmStatic
    fun wipe(data: ByteArray?) {
        data?.fill(0)
    }

    /** Hex text of an ECG packet for the logs; the packet is parsed by the caller. */
    @JvmStatic
    fun checkPacket(data: ByteArray?): String = toHexString(data)

    /** The text cut to at most maxLength characters; null gives "". */
    @JvmStatic
    fun truncate(maxLength: Int, text: String?): String =
        if (text == null) "" else if (text.length > maxLength) text.substring(0, maxLength) else text
}
