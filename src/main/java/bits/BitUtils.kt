package bits

/**
 * Bits counted from the last byte of a field backwards: bit index i is mask 1 shl (i % 8) of
 * byte lastByteIndex - i / 8.
 */
object BitUtils {
    @JvmStatic
    fun isBitSet(lastByteIndex: Int, index: Int, bytes: ByteArray): Boolean {
        val byteIndex = lastByteIndex - index / 8
        return (bytes[byteIndex].toInt() and (1 shl (index % 8))) != 0
    }

    @JvmStatic
    fun setBit(bytes: ByteArray, lastByteIndex: Int, index: Int, value: Boolean) {
        val byteIndex = lastByteIndex - index / 8
        val mask = 1 shl (index % 8)
        val current = bytes[byteIndex].toInt()
        bytes[byteIndex] = (if (value) current or mask else current and mask.inv()).toByte()
    }
}
