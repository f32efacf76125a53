package com.transsion.healthlife.view

import android.text.TextUtils
import android.text.format.DateUtils
import com.transsion.common.db.entity.DailyPlanEntity
import com.transsion.common.health.PlanModifyState
import com.transsion.module.health.global.WholePlanManager
import com.transsion.spi.sport.ISportTodayDistSpi
import java.util.Calendar
import java.util.ServiceLoader
import kotlinx.coroutines.CoroutineScope

/**
 * Rebuilds the current whole plan from the host-field string formatted as
 * `"<time_goal>-<day_of_week>*<day_of_week>..."` (e.g. `"30-2*4*6"`).
 * Completed days are kept; the remaining days are recreated from each day's sport time.
 */
internal class DebugPlanSync(private val activity: DebugActivity) {

    suspend fun run(scope: CoroutineScope) {
        val raw = activity.mBinding.hostField.text.toString()
        // Input without "-" is ignored. Every day token must parse as an Int, or toInt throws.
        if (TextUtils.isEmpty(raw) || !raw.contains("-")) return

        // This holds the first SPI implementation found, or null when none is registered.
        val distSpi = ServiceLoader
            .load(ISportTodayDistSpi::class.java, scope.javaClass.classLoader)
            .firstOrNull()

        val parts = raw.split("-")
        val plan = WholePlanManager.queryLatestPlan()
        val exerciseDays = parts[1].split("*").map { it.toInt() }
        if (plan == null) return
        // A non-numeric goal becomes 0.
        plan.mTimeGoal = parts[0].toIntOrNull() ?: 0

        val dayList = mutableListOf<DailyPlanEntity>()
        // Regeneration starts the day after the last completed day in list order, or at
        // mStartTime if none is complete.
        var cursor = plan.mStartTime
        plan.mPlanDayList?.forEach { day ->
            if (day.isComplete) {
                dayList.add(day)
                cursor = day.date + DateUtils.DAY_IN_MILLIS
            }
        }
        (cursor until plan.mEndTime step DateUtils.DAY_IN_MILLIS).forEach { ts ->
            val dayOfWeek = Calendar.getInstance().apply { timeInMillis = ts }[Calendar.DAY_OF_WEEK]
            if (dayOfWeek in exerciseDays) {
                // A day is complete when its sport time reaches mTimeGoal * 60, for example a goal
                // of 30 needs 1800. Without an SPI the time is 0.
                val minutes = (distSpi?.getDaySportTime(ts) ?: 0).toInt()
                dayList.add(
                    DailyPlanEntity(ts, plan.mTimeGoal, minutes >= plan.mTimeGoal * 60)
                )
            }
        }
        plan.mPlanDayList = dayList
        plan.mExerciseDay = exerciseDays
        WholePlanManager.saveToLocal(plan, PlanModifyState.UPDATE)
    }
}
