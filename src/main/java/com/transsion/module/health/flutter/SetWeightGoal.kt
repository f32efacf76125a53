/*
 * Handles the Flutter request that stores a weight goal. A weight_goal Double is narrowed to
 * Float, saved through GoalUtil with the application context, and answered with a null success; a
 * missing key replies with an error carrying argumentLostMessage.
 */
package com.transsion.module.health.flutter

import android.app.Application
import android.content.Context
import com.transsion.common.utils.GoalUtil
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

suspend fun HealthFlutterHandler.setWeightGoal(
    call: MethodCall,
    result: MethodChannel.Result,
    context: Context
) {
    if (call.hasArgument("weight_goal")) {
        val goal = call.argument<Double>("weight_goal")?.toFloat()
        goal?.let {
            GoalUtil.setWeightGoal(context.applicationContext as Application, it)
            result.success(null)
        }
    } else {
        result.error(
            "set_weight_goal error",
            argumentLostMessage,
            "argument weight_goal is null"
        )
    }
}
