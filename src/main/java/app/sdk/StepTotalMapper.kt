/*
 * Makes an hourly step array agree with a reported total. Steps the array doesn't cover are added
 * to one slot, and the same bean, changed in place, is returned.
 */
package app.sdk

import com.transsion.wearablelinksdk.bean.WatchStepBean
import logging.AppLog
import io.reactivex.rxjava3.functions.Function
import stepdata.TotalStepData
import java.util.Calendar
import java.util.Date

class StepTotalMapper(@JvmField val bean: WatchStepBean) : Function<Any, Any> {
    override fun apply(obj: Any): Any {
        val totalData: TotalStepData = obj as TotalStepData
        val logger = AppLog.logger
        logger.tag("FcSDK")
        var steps = 0
        for (value in this.bean.stepsArray) {
            steps += value
        }
        val totalSteps: Int = totalData.totalSteps
        logger.log("totalSteps:" + totalSteps + ", steps:" + steps)
        val calendar: Calendar = Calendar.getInstance()
        calendar.setTime(Date())
        val hour: Int = calendar.get(11)
        var i = 0
        for (value in this.bean.stepsArray) {
            i += value
        }
        // Steps missing from the hourly array are credited to the current hour
        var missing: Int = totalSteps - i
        // With slots summing to 800 and a total of 1000, 200 is added; with a total of 700 the
        // clamp leaves the array unchanged.
        if (missing < 0) {
            missing = 0
        }
        val stepsArray = this.bean.stepsArray
        // The hour read from the calendar is used directly as the index, so the array needs a slot
        // for each value it can return.
        val current: Int = stepsArray.get(hour)
        stepsArray.set(hour, current + missing)
        return bean
    }
}
