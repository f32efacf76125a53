package dateutil

import java.util.Calendar
import java.util.Date

/** Midnight, in this calendar's time zone, of the day [offsetDays] days after [date]. */
fun Calendar.startOfDay(date: Date, offsetDays: Int): Date {
    time = date
    add(Calendar.DAY_OF_MONTH, offsetDays)
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
    return time
}

/** The last millisecond, in this calendar's time zone, of the day of [date]. */
fun Calendar.endOfDay(date: Date): Date {
    time = date
    set(Calendar.HOUR_OF_DAY, 23)
    set(Calendar.MINUTE, 59)
    set(Calendar.SECOND, 59)
    set(Calendar.MILLISECOND, 999)
    return time
}
