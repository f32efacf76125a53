package po

/** A decoded watch time in milliseconds with the byte that follows it. */
data class CalendarValue(val timeMillis: Long, val value: Int)
