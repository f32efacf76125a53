/*
 * Answers Flutter at once with the current step, calorie and sport-duration goals, and pushes
 * later goal values through update_three_circle_goal from a callback.
 */
package com.transsion.module.health.flutter

import com.transsion.common.flutter.FlutterDataUtil
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.withContext

internal suspend fun getThreeCircleGoalBody(
    result: MethodChannel.Result,
    handler: HealthFlutterHandler,
    methodChannel: MethodChannel,
) {
    val args = mutableMapOf<String, Int>()
    val healthGoal = FlutterDataUtil.getThreeCircleGoal(System.currentTimeMillis()) {
        // The push runs on the handler's dispatcher and reuses the same args map that the direct
        // reply below fills and sends.
        withContext(handler.dispatcher) {
            args["step_goal"] = it.stepNumberOfCompliance
            args["calories_goal"] = it.caloriesGoal
            args["sport_duration_goal"] = it.sportDurationGoal
            methodChannel.invokeMethod("update_three_circle_goal", args)
        }
    }
    args["step_goal"] = healthGoal.stepNumberOfCompliance
    args["calories_goal"] = healthGoal.caloriesGoal
    args["sport_duration_goal"] = healthGoal.sportDurationGoal
    result.success(args)
}
