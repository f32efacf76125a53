/*
 * Fills a caller-supplied map with a whole plan's fields for Flutter under fixed keys. Each plan
 * day becomes a small map of date, daily time goal and completion flag. Calories and a one-decimal
 * BMI are derived from the goals.
 */
package com.transsion.module.health.flutter

import android.text.format.DateUtils
import com.transsion.common.db.entity.WholePlanEntity
import com.transsion.common.utils.formatWithLocale
import com.transsion.module.health.global.WholePlanManager
import java.util.Locale

internal suspend fun generatePlanEffortBody(
    wholePlanEntity: WholePlanEntity,
    effort: MutableMap<String, Any>,
) {
    val planDayList: MutableList<Map<String, Any>> = mutableListOf()
    // A null day list still stores an empty list rather than leaving the key out.
    wholePlanEntity.mPlanDayList?.forEach {
        planDayList.add(
            mapOf(
                "date" to it.date,
                "dailyTimeGoal" to it.dailyTimeGoal,
                "isComplete" to it.isComplete,
            )
        )
    }
    effort["startTime"] = wholePlanEntity.mStartTime
    // The last day of the plan ends one day (in milliseconds) before the stored end time
    effort["endTime"] = wholePlanEntity.mEndTime - DateUtils.DAY_IN_MILLIS
    effort["planDayList"] = planDayList
    effort["timeGoal"] = wholePlanEntity.mTimeGoal
    effort["weightGoal"] = wholePlanEntity.mWeightGoal
    // Throws if the plan has no exercise-day value.
    effort["exerciseDay"] = wholePlanEntity.mExerciseDay!!
    effort["goalType"] = wholePlanEntity.mGoalType
    effort["isRemind"] = wholePlanEntity.mIsRemind
    effort["remindTime"] = wholePlanEntity.mRemindTime
    val wholePlanManager = WholePlanManager
    // Ten calories per unit of time goal, e.g. a goal of 30 gives 300.
    effort["planCalories"] = wholePlanEntity.mTimeGoal * 10
    val bmi = wholePlanManager.getBmi(wholePlanEntity.mWeightGoal)
    // The US locale forces a dot decimal so toFloat parses it; a BMI of 22.46 becomes 22.5.
    effort["planBmi"] = formatWithLocale(Locale.US, "%.1f", bmi).toFloat()
}
