/*
 * Rebuilds the current sport plan after Flutter changes its daily time goal and exercise weekdays.
 * It checks both arguments, loads the plan covering now from WholePlanManager, keeps completed
 * days, regenerates every other selected weekday between start and end, then saves with UPDATE
 * state. The reply is generatePlanEffort of the updated plan, followed by a tracking event when a
 * device type is known. Missing arguments, an empty weekday list or a plan without days each reply
 * with an error and change nothing.
 */
package com.transsion.module.health.flutter

import com.transsion.baselib.utils.AthenaSender
import com.transsion.baselib.utils.BaseLibLogger
import com.transsion.common.health.PlanModifyState
import com.transsion.common.utils.LogUtil
import com.transsion.module.health.global.WholePlanManager
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.Calendar
import tracking.event.EventTracker
import com.transsion.common.db.entity.DailyPlanEntity

suspend fun HealthFlutterHandler.updateWholePlan(
    call: MethodCall, result: MethodChannel.Result
) {
    if (call.hasArgument("timeGoal") && call.hasArgument("exerciseDay")) {
        val exerciseDay = call.argument<List<Int>>("exerciseDay")
        if (exerciseDay == null || exerciseDay.isEmpty()) {
            result.error(
                "create_whole_plan error create sport plan",
                "exerciseDay: $exerciseDay",
                "error ','"
            )
        } else {
            val planEntity = WholePlanManager.getPlanAt(System.currentTimeMillis())
            if (planEntity == null || planEntity.mPlanDayList.isNullOrEmpty()) {
                result.error(
                    "update_whole_plan error",
                    argumentLostMessage,
                    "invalid sport plan"
                )
                LogUtil.logDebug("$TAG, this sport plan is invalid")
            } else {
                planEntity.mTimeGoal = call.argument<Number>("timeGoal")!!.toInt()

                //saved daily plan
                //saved the daily plan that has been finished
                val newDailyList = mutableListOf<DailyPlanEntity>()
                // Completed days survive unchanged and their dates block regeneration; unfinished
                // old days are dropped and rebuilt below.
                val oldDailyList = planEntity.mPlanDayList
                val oldDailyListTime = mutableListOf<Long>()
                oldDailyList?.forEach {
                    if (it.isComplete) {
                        newDailyList.add(it)
                        oldDailyListTime.add(it.date)
                    }
                }
                //adjust unstarted daily plans
                val start = planEntity.mStartTime
                val end = planEntity.mEndTime
                val oneDayTime = 1000L * 60 * 60 * 24
                // Walks the half-open range from mStartTime to mEndTime in 24-hour steps, so each
                // candidate keeps the start's time of day; a completed entry only blocks a day
                // when its date equals that exact millisecond.
                for (time in start until end step oneDayTime) {
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = time
                    // Calendar numbers days 1 for Sunday to 7 for Saturday, so exerciseDay [2, 4]
                    // selects Mondays and Wednesdays.
                    val currentDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
                    if (exerciseDay.contains(currentDayOfWeek) && !oldDailyListTime.contains(time)) {
                        val value = sportTodayDistSpi.value
                        val daySportTime = value?.getDaySportTime(time) ?: 0
                        var isComplete = false
                        // A day counts as done when its recorded sport time reaches the goal times
                        // 60; with mTimeGoal 30 the threshold is 1800, and a missing source counts
                        // as 0.
                        if (daySportTime >= planEntity.mTimeGoal * 60) {
                            isComplete = true
                        }
                        val dailyPlanEntity = DailyPlanEntity(
                            time,
                            planEntity.mTimeGoal,
                            isComplete
                        )
                        newDailyList.add(dailyPlanEntity)
                        if (isComplete) {
                            WholePlanManager.uploadSportPlanDayBuryPoint(false)
                        }
                    }
                }
                // Sorting restores date order because completed days were added ahead of
                // regenerated ones.
                if (newDailyList.size > 1) {
                    newDailyList.sortWith(DailyPlanDateComparator())
                }
                planEntity.mPlanDayList = newDailyList
                planEntity.mExerciseDay = exerciseDay
                WholePlanManager.saveToLocal(planEntity, PlanModifyState.UPDATE)
                result.success(
                    generatePlanEffort(planEntity)
                )
                BaseLibLogger.INSTANCE.log("sendAthenaData:health_sport_plan_adjust_successfully")
                AthenaSender.athenaDeviceType?.let {
                    EventTracker("health_sport_plan_adjust_successfully", it).report()
                }
            }
        }
    } else {
        result.error(
            "update_whole_plan error",
            argumentLostMessage,
            "please check `timeGoal` and `exerciseDay`"
        )
        LogUtil.logDebug("$TAG, timeGoal: ${call.hasArgument("timeGoal")}, exerciseDay: ${call.hasArgument("exerciseDay")}")
    }
}
