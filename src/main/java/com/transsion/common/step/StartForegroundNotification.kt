/*
 * Reads today's ring data, updates the shared goal and calories, and shows the step card for the
 * service, estimating distance from the step count.
 */
package com.transsion.common.step

import android.app.Service

import com.transsion.common.api.IntLogHelper
import com.transsion.common.flutter.FlutterDataUtil
import com.transsion.common.utils.LogUtil

suspend fun startForegroundNotification(todayStepContent: Int, service: Service) {
    IntLogHelper.logDebug("", todayStepContent, LogUtil)
    val dayStepCal =
        FlutterDataUtil.queryThreeCircleData(System.currentTimeMillis())
    HealthNotifyManager.stepGoal = dayStepCal.stepGoal
    HealthNotifyManager.calories = dayStepCal.threeCircleCalories
    // Distance here ignores workout steps and uses 0.75 m per step, e.g. 4000 steps gives 3.0 km.
    HealthNotifyManager.showStepNotification(
        service,
        todayStepContent,
        HealthNotifyManager.stepGoal,
        todayStepContent * 0.75f / 1000f,
        "startForeground"
    )
}
