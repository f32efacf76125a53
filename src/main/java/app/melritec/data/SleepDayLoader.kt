/*
 * Wraps SleepDao.getSleepsOfDay as an RxJava Function, so a Date alone yields that day's mapped
 * sleep Single. Device and calendar are fixed, and each call moves the shared calendar to that
 * date's midnight.
 */
package app.melritec.data

import com.transsion.wearablelinksdk.bean.WatchSleepListBean
import io.reactivex.rxjava3.internal.operators.single.SingleMap as i_2
import io.reactivex.rxjava3.functions.Function
import java.util.Calendar
import java.util.Date

class SleepDayLoader(
    private val dao: SleepDao,
    private val device: String,
    private val calendar: Calendar
) : Function<Date, i_2<List<FcSleepEntity>, WatchSleepListBean>> {
    override fun apply(date: Date): i_2<List<FcSleepEntity>, WatchSleepListBean> {
        return dao.getSleepsOfDay(device, date, calendar)
    }
}
