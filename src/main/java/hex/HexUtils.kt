package hex

import app.hex.HexFormat

/** Hex text of a byte array: two upper-case digits a byte, no separators. */
object HexUtils {
    @JvmStatic
    fun internalBytes2HexStr(bytes: ByteArray): String = HexFormat.toHex(bytes)
}
