package app.rx

/** The bytes as two-digit hex, separated by spaces: 0x0A, 0xFF gives "0A FF" (as [ByteUtils.toSpacedHex]). */
fun ByteArray.toSpacedHex(): String = ByteUtils.toSpacedHex(this)
