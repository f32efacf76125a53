package com.transsion.module.health.flutter

import android.content.Context
import com.transsion.common.flutter.FlutterDataUtil
import io.flutter.plugin.common.MethodChannel

suspend fun handleStepGoal(
    context: Context,
    result: MethodChannel.Result,
) {
        // Replies with whatever step goal FlutterDataUtil returns for this context.
        FlutterDataUtil.getStepGoalCount(context).run {
            result.success(this)
        }
}
