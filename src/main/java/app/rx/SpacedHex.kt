package app.rx

/** The bytes as two-digit hex, separated by spaces: 0x0A, 0xFF gives "0A FF". */
fun ByteArray.toSpacedHex(): String = joinToString(" ") { "%02X".format(it.toInt() and 0xFF) }
