package app.hash

import hash.HexChars
import java.security.MessageDigest

class HexDigest(val messageDigest: MessageDigest) {
    /** Hex string of the first 16 bytes of the digest of [bytes]. */
    fun hexDigest(bytes: ByteArray): String {
        val bytes2: ByteArray = messageDigest.digest(bytes)
        val chars = CharArray(32)
        // Only the first 16 digest bytes are read, so the digest must be at least 16 bytes long.
        for (i in 0 until 32 step 2) {
            val b = bytes2[i / 2]
            chars[i] = HexChars.HEX_DIGITS[b.toInt() ushr 4 and 0x0F]
            chars[i + 1] = HexChars.HEX_DIGITS[b.toInt() and 0x0F]
        }
        return String(chars)
    }
}
