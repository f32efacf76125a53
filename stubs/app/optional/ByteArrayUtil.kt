// Stands in for the MelriTec SDK's byte helper (vendor SDK, not served): joins arrays and writes numbers low byte
// first, as the OTA frames' fields are read back (offsets, lengths, CRCs).
package app.optional

object ByteArrayUtil {

    /** first then second: (01) and (02 03) give 01 02 03. */
    @JvmStatic
    fun concat(first: ByteArray, second: ByteArray): ByteArray = first + second

    /** Four bytes, low byte first: 0x01020304 gives 04 03 02 01. */
    @JvmStatic
    fun intToBytes(value: Int): ByteArray =
        byteArrayOf(value.toByte(), (value shr 8).toByte(), (value shr 16).toByte(), (value shr 24).toByte())

    /** Two bytes, low byte first: 0x0102 gives 02 01. */
    @JvmStatic
    fun shortToBytes(value: Short): ByteArray = byteArrayOf(value.toByte(), (value.toInt() shr 8).toByte())
}
