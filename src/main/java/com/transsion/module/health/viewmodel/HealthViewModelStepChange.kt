/*
 * Reloads three-circle data for the current time, publishes it to LiveData and the shared event
 * flow, logs it, then checks goals.
 */
package com.transsion.module.health.viewmodel

import com.transsion.common.flutter.FlutterDataUtil
import com.transsion.common.step.LocalGoalDetector
import com.transsion.common.utils.EventFlows
import com.transsion.common.utils.LogUtil

private suspend fun HealthViewModel.onStepChange() {
    val threeCircleEntity = FlutterDataUtil.queryThreeCircleData(System.currentTimeMillis())
    // postValue may be called from a background coroutine; observers receive the value later on
    // the main thread.
    threeCircleLiveData.postValue(threeCircleEntity)
    EventFlows.eventFlow.emit(threeCircleEntity)
    LogUtil.logDebug("HealthViewModel, threeCircleEntity: $threeCircleEntity")
    LocalGoalDetector.checkGoals()
}
