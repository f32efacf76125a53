package app.ble.codec

import com.evmero.protocol.model.datas.TimeData
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Dates of the watch records as the handlers write them: "yyyy-MM-dd", optionally followed by
 * " HH:mm" or " HH:mm:ss".
 */
object DateUtil {
    /** The day pattern the database keys use. */
    @JvmField
    val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

    /** Today moved by offset days, as "yyyy-MM-dd": -1 is yesterday. */
    @JvmStatic
    fun getDate(offset: Int): String {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, offset)
        return SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(calendar.time)
    }

    /** The fields of a date, with its time when one is given; missing fields stay 0. */
    @JvmStatic
    fun parseDate(date: String): TimeData {
        val parts = date.trim().split('-', ' ', ':').filter { it.isNotEmpty() }.map { it.toInt() }
        val field = { index: Int -> parts.getOrElse(index) { 0 } }
        return TimeData(field(0), field(1), field(2), field(3), field(4), field(5))
    }

    /** Days from the first date to the second: ("2024-05-01", "2024-05-03") gives 2. */
    @JvmStatic
    fun daysBetween(from: String, to: String): Int {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val millis = format.parse(to.take(10))!!.time - format.parse(from.take(10))!!.time
        return Math.round(millis / 86_400_000.0).toInt()
    }

    /** True when "yyyy-MM-dd HH:mm" names a real minute: month 13 or 25 o'clock are not. */
    @JvmStatic
    fun isValidDateTime(dateTime: String): Boolean {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)
        format.isLenient = false
        return try {
            format.parse(dateTime) != null
        } catch (e: ParseException) {
            false
        }
    }
}
