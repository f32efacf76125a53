/*
 * Spreads hourly step sums into a 24-slot array indexed by hour, leaving 0 for any hour with no
 * rows.
 */
package app.melritec.data

import com.transsion.wearablelinksdk.bean.WatchStepBean
import io.reactivex.rxjava3.functions.Function
import app.melritec.data.StepDao.HourlySteps

class StepListMapper(
    private val startTime: Long
) : Function<List<HourlySteps>, WatchStepBean> {
    override fun apply(dbSteps: List<HourlySteps>): WatchStepBean {
        val steps = IntArray(24)
        for (hourlySteps in dbSteps) {
            // For example, rows (8, 1200) and (9, 300) fill slots 8 and 9. hour must be between 0
            // and 23.
            steps[hourlySteps.hour] = hourlySteps.steps
        }
        return WatchStepBean(startTime, steps)
    }
}
