/*
 * Wraps HeartRateDao.getHeartRatesOfDay as an RxJava Function, so a Date alone yields that day's
 * mapped heart-rate Single. Device and calendar stay fixed across calls, and the one calendar is
 * shared by every mapper created.
 */
package app.melritec.data

import com.transsion.wearablelinksdk.bean.WatchHeartRateBean
import io.reactivex.rxjava3.internal.operators.single.SingleMap as i_2
import io.reactivex.rxjava3.functions.Function
import java.util.Calendar
import java.util.Date

class HeartRateDayLoader(
    private val dao: HeartRateDao,
    private val device: String,
    private val calendar: Calendar
) : Function<Date, i_2<List<FcHeartRateEntity>, WatchHeartRateBean>> {
    override fun apply(date: Date): i_2<List<FcHeartRateEntity>, WatchHeartRateBean> {
        return dao.getHeartRatesOfDay(device, date, calendar)
    }
}
