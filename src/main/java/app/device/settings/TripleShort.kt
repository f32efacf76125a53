package app.device.settings

/** Three two-byte values of a watch reply (the third is 0 when the reply has only two). */
data class TripleShort(val first: Int, val second: Int, val third: Int)
