/*
 * Answers a Flutter call with the goal weight GoalUtil reads through the Application context.
 */
package com.transsion.module.health.flutter

import android.app.Application
import android.content.Context
import com.transsion.common.utils.GoalUtil
import io.flutter.plugin.common.MethodChannel

suspend fun handleGoalWeight(
    context: Context,
    result: MethodChannel.Result,
) {
    GoalUtil.getGoalWeight(context.applicationContext as Application).run {
        result.success(this)
    }
}
