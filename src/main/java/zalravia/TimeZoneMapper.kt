/*
 * Maps the optional first record to a GpsHotStartFeature time-zone command, using the default
 * calendar's offset.
 */
package zalravia

import app.optional.Optional
import io.reactivex.rxjava3.functions.Function
import java.util.Calendar
import java.util.Locale

internal class TimeZoneMapper<T : Any, R : Any>(private val owner: GpsHotStartFeature) :
    Function<T, R> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: T): R {
        val period = t as Optional<*>
        // ZONE_OFFSET leaves out daylight saving, and the division truncates toward zero, so
        // UTC+5:30 gives 5 and UTC-3:30 gives -3.
        val timeZoneOffset =
            (Calendar.getInstance(Locale.getDefault()).get(Calendar.ZONE_OFFSET) / 3600000L)
                .toInt()
        return if (period.value != null) {
            GpsHotStartFeature.sendTimeZoneCommand(owner, timeZoneOffset)
        } else {
            GpsHotStartFeature.sendTimeZoneCommand(owner, timeZoneOffset)
        } as R
    }

}
