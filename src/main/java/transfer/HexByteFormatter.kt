/*
 * Formats a number's low byte as two lowercase hex digits; for example, 255 becomes "ff".
 */
package transfer

object HexByteFormatter : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        "%02x".format((p1 as Number).toByte())
}
