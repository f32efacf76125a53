package app.device

/** A time reply of the watch: the four-byte timestamp and the two bytes after it. */
data class TimeInfo(val timestamp: Long, val first: Byte, val second: Byte)
