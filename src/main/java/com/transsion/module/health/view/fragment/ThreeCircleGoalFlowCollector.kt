/*
 * Each step-goal emission from GoalUtil triggers a fresh three-circle query for the current time.
 * The result is published through the view model's LiveData.
 */
package com.transsion.module.health.view.fragment

import com.transsion.common.flutter.FlutterDataUtil
import com.transsion.common.utils.GoalUtil
import com.transsion.common.utils.LogUtil
import kotlinx.coroutines.flow.collectLatest

class ThreeCircleGoalFlowCollector(private val fragment: HealthFragment) {
    suspend operator fun invoke() {
        GoalUtil.stepGoalFlow.collectLatest {
            LogUtil.logInfo("${fragment.TAG}, mThreeCircleAchieveGoalFlow: $it, thread: ${Thread.currentThread()}")
            val threeCircleEntity = FlutterDataUtil.queryThreeCircleData(System.currentTimeMillis())
            // postValue may be called off the main thread; observers receive the value on the main
            // thread later.
            fragment.viewModel.threeCircleLiveData.postValue(threeCircleEntity)

        }
    }
}
