package hex

/** Hex text of a byte array: two upper-case digits a byte, no separators. */
object HexUtils {
    @JvmStatic
    fun internalBytes2HexStr(bytes: ByteArray): String {
        val builder = StringBuilder(bytes.size * 2)
        for (b in bytes) {
            builder.append(String.format("%02X", b.toInt() and 0xFF))
        }
        return builder.toString()
    }
}
