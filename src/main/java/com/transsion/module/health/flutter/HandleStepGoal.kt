package com.transsion.module.health.flutter

import android.content.Context
import com.transsion.common.flutter.FlutterDataUtil
import io.flutter.plugin.common.MethodChannel

suspend fun handleStepGoal(
    context: Context,
    result: MethodChannel.Result,
) {
        // Replies with today's step goal as FlutterDataUtil reads it.
        FlutterDataUtil.getThreeCircleGoal(System.currentTimeMillis()).stepNumberOfCompliance.run {
            result.success(this)
        }
}
