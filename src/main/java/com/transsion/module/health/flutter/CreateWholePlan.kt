/*
 * Handles a Flutter request to create a 14-day whole plan. It validates the arguments, replaces
 * the plan found at the new end time, and builds one DailyPlanEntity for each chosen weekday,
 * counting from local midnight today. A day is marked reached when its recorded sport time meets
 * timeGoal minutes. The plan is saved locally in the CREATE state, and its effort summary goes
 * back as JSON. Each failed check answers result.error and breaks out, and exceptions are answered
 * through the catch.
 */
package com.transsion.module.health.flutter

import android.text.format.DateUtils
import com.transsion.common.db.entity.DailyPlanEntity
import com.transsion.common.db.entity.WholePlanEntity
import com.transsion.common.health.PlanModifyState
import com.transsion.common.utils.LogUtil
import com.transsion.module.health.global.WholePlanManager
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.Calendar
import java.util.Date

suspend fun HealthFlutterHandler.createWholePlan(call: MethodCall, result: MethodChannel.Result) {
    try {
        // The do/while(false) lets each failed check answer the result and jump to the end without
        // nesting.
        do {
            // This only proves that all six keys exist; a key may still map to null, which the
            // later checks reject.
            if (!(call.hasArgument("timeGoal") && call.hasArgument("exerciseDay")
                        && call.hasArgument("isRemind") && call.hasArgument("goalType")
                        && call.hasArgument("remindTime") && call.hasArgument("weightGoal"))
            ) {
                result.error("create_whole_plan error", errorMessage, "please check the arguments")
                break
            }
            //每日训练时间目标
            val timeGoal = call.argument<Int>("timeGoal") ?: 20
            //用户选择的训练的天的日期
            val exerciseDay = call.argument<List<Int>>("exerciseDay")
            //是否开启提醒
            val isRemind = call.argument<Boolean>("isRemind")
            //目标类型
            val goalType = call.argument<Int>("goalType")
            //训练提醒的时间
            val remindTime = call.argument<Int>("remindTime")
            //目标减重
            val weightGoal = call.argument<Double>("weightGoal")

            //当前时间作为整体计划开始时间
            val startTime = System.currentTimeMillis()
            //创建calendar
            val calendar = Calendar.getInstance()
            calendar.time = Date(startTime)
            //把时分秒清空
            calendar[Calendar.HOUR_OF_DAY] = 0
            // Clearing the time fields moves startTimeReal to local midnight today, so each loop
            // step falls on the start of a day.
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            //获取清空时分秒后的开始时间
            val startTimeReal = calendar.time.time
            //整体计划结束时间（14 天）
            val endTime = startTimeReal + 1209600000L

            // A missing or empty day list is rejected, because no daily entries could be built
            // from it.
            if (exerciseDay.isNullOrEmpty()) {
                result.error(
                    "create_whole_plan error create sport plan",
                    "exerciseDay: $exerciseDay",
                    "error ','"
                )
                break
            }

            if (weightGoal == null || goalType == null || isRemind == null || remindTime == null) {
                result.error("create_whole_plan error", errorMessage, "please check the arguments")
                break
            }

            //如果已存在计划，先删除旧计划
            val planAtEnd = WholePlanManager.getPlanAt(endTime)
            // The plan that covers the new end time is deleted by its start time before the new
            // plan is saved; the delete callback only logs.
            if (planAtEnd != null) {
                WholePlanManager.deletePlan(
                    { LogUtil.logWarn("$tag, delete old plan") },
                    planAtEnd.mStartTime
                )
            }

            //开始计算运动计划内容
            val dailyDataList = arrayListOf<DailyPlanEntity>()
            // This steps one fixed 24-hour day at a time across 14 days, from midnight today up to
            // the 13th day after.
            for (time in startTimeReal until endTime step DateUtils.DAY_IN_MILLIS) {
                //创建calendar
                val dateCalendar = Calendar.getInstance()
                dateCalendar.timeInMillis = time
                // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so exerciseDay must use the
                // same numbering; for example, [2, 4] selects Mondays and Wednesdays.
                val first = dateCalendar.get(Calendar.DAY_OF_WEEK)
                // Example: a timeGoal of 20 gives a 1200 s target, so a day with 1250 s recorded
                // counts as reached; without a sport source the day counts as 0 s.
                if (exerciseDay.contains(first)) {
                    //这一天的运动时间（秒）
                    val timeToday =
                        sportTodayDistSpi.value?.getDaySportTime(time)?.toInt() ?: 0
                    //今日运动时间是否达到目标（秒）
                    val todayReach = timeToday >= timeGoal * 60//分钟转秒
                    //添加这一天的数据
                    dailyDataList.add(
                        DailyPlanEntity(
                            time,
                            timeGoal,
                            todayReach
                        )
                    )
                    // Only days that already meet the goal when the plan is created send the
                    // sport-plan day point.
                    if (todayReach) {
                        WholePlanManager.uploadSportPlanDayBuryPoint(true)
                    }
                }
            }
            // Null arguments were rejected above; a failure below is logged and answered by the catch.
            val wholePlanEntity = WholePlanEntity(
                startTimeReal,
                endTime,
                dailyDataList,
                timeGoal,
                weightGoal!!,
                exerciseDay,
                goalType!!,
                isRemind!!,
                remindTime!!
            )
            //保存到到本地
            WholePlanManager.saveToLocal(wholePlanEntity, PlanModifyState.CREATE)
            //返回给flutter端
            val json = gson.toJson(generatePlanEffort(wholePlanEntity))
            // Flutter receives the summary from generatePlanEffort, not the raw entity.
            result.success(json)
            WholePlanManager.sendCreatePlanBuryPoint(goalType)
        } while (false)
    } catch (e: Exception) {
        // Any exception here, including one from the non-null assertions or from saving, is logged
        // and returned with its message.
        LogUtil.logError(
            "$tag#createWholePlan(), error: ${e.message}"
        )
        result.error("create_whole_plan error", e.message, null)
    }
}
