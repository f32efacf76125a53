package hash

/** The sixteen hex digits, by nibble value. */
object HexChars {
    @JvmField
    val HEX_DIGITS: CharArray = "0123456789abcdef".toCharArray()
}
