/*
 * Holds a start and an end Date, and nothing checks that the start comes before the end.
 */
package app.calendar

import java.util.Date

data class CalendarDateRange(
    val startDate: Date,
    val endDate: Date,
)
