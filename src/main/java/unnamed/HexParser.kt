package unnamed

/**
 * Joins the hex text of a packet's bytes and reads it as one number.
 */
object HexParser {
    /** Appends text to the builder and parses the whole of it: ("01", "c8", 16) gives 456. */
    @JvmStatic
    fun appendAndParse(builder: StringBuilder, text: String?, radix: Int): Int =
        Integer.parseInt(builder.append(text).toString(), radix)

    @JvmStatic
    fun parseHex(builder: StringBuilder, text: String?, radix: Int): Int = appendAndParse(builder, text, radix)

    @JvmStatic
    fun concat(first: String?, second: Any?): String = "$first$second"
}
