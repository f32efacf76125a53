/*
 * Wraps StepDao.getStepsOfDay as an RxJava Function, so a Date alone yields that day's hourly-step
 * Single, with device and calendar fixed for every call.
 */
package app.melritec.data

import com.transsion.wearablelinksdk.bean.WatchStepBean
import io.reactivex.rxjava3.internal.operators.single.SingleMap as i_2
import io.reactivex.rxjava3.functions.Function
import app.melritec.data.StepDao.HourlySteps
import java.util.Calendar
import java.util.Date

class StepDayLoader(
    private val dao: StepDao,
    private val device: String,
    private val calendar: Calendar
) : Function<Date, i_2<List<HourlySteps>, WatchStepBean>> {
    override fun apply(date: Date): i_2<List<HourlySteps>, WatchStepBean> {
        return dao.getStepsOfDay(device, date, calendar)
    }
}
