package app.hash

/** The sixteen hex digits, by nibble value. */
object ResultLogger {
    @JvmField
    val HEX_CHARS: CharArray = "0123456789abcdef".toCharArray()
}
