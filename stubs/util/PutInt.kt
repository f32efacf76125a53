// Stands in for the MelriTec SDK's byte helper (in no file): writes an int into 4 bytes of the
// array at offset, big-endian or little-endian.
package util

fun ByteArray.putInt(value: Int, offset: Int, bigEndian: Boolean) {
    for (i in 0 until 4) {
        val shift = if (bigEndian) 24 - 8 * i else 8 * i
        this[offset + i] = (value shr shift).toByte()
    }
}
