package app.ble.codec

/**
 * Reads the numbers of the contact records' fields, which the watch writes low byte first.
 */
object ByteDecoder {
    /** Unsigned value of up to four bytes, low byte first: C8 01 gives 456; an empty field gives 0. */
    @JvmStatic
    fun decodeInt(field: ByteArray): Int {
        var value = 0
        for (i in 0 until minOf(field.size, 4)) {
            value = value or ((field[i].toInt() and 0xFF) shl (8 * i))
        }
        return value
    }
}
