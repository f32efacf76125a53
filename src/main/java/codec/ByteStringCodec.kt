package codec

/** Byte helpers of the watch protocol: numbers most significant byte first, hex two digits a byte. */
object ByteStringCodec {
    /** value in size bytes, most significant first. */
    @JvmStatic
    fun longToBytes(size: Int, value: Long): ByteArray = ByteArray(size) { i -> (value shr (8 * (size - 1 - i))).toByte() }

    @JvmStatic
    fun hexStringToBytes(hex: String): ByteArray = ByteArray(hex.length / 2) { i -> hex.substring(2 * i, 2 * i + 2).toInt(16).toByte() }
}
