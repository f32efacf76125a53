package app.optional

/** An item that carries the time it belongs to, in milliseconds (what SleepItemComparator orders by). */
interface TimestampSource {
    val timestamp: Long
}
