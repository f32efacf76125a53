/*
 * Exposes two router-callable methods for the API bus: one reports whether the goal-achievement
 * animation for a goal type has been played, and the other records that it has. Both hand the work
 * to LocalGoalDetector and block the calling thread until it finishes.
 */
package com.transsion.common.oxygenbus

import com.transsion.apiinvoke.IApiService
import com.transsion.apiinvoke.common.annotation.ApiOptions
import com.transsion.apiinvoke.common.annotation.OptionItem
import com.transsion.apiinvoke.common.annotation.RouterApi
import com.transsion.apiinvoke.common.annotation.RouterMethod
import com.transsion.common.step.LocalGoalDetector
import com.transsion.common.utils.LogUtil
import kotlinx.coroutines.runBlocking

/**
 * Wrapper of the ApiService interface
 */
@RouterApi(apiName = "HealthDataApiService", constructorType = 1)
class HealthDataApiService : IApiService {

    @RouterMethod(methodName = "hasAnimationPlayed")
    @ApiOptions(
        options = [OptionItem(
            label = "achieve goal type", name = "goalType", value = [
                "steps",
                "calories",
                "durations",
                "all",
            ]
        )]
    )
    /**
     * Returns the detector's answer synchronously, because runBlocking holds the caller's thread
     * until the lookup completes.
     */
    fun hasAnimationPlayed(goalType: String): Boolean {
        return runBlocking {
            LocalGoalDetector.isAnimationPlayed(goalType)
        }
    }

    @RouterMethod(methodName = "recordAnimationPlayState")
    @ApiOptions(
        options = [OptionItem(
            label = "achieve goal type", name = "goalType", value = [
                "steps",
                "calories",
                "durations",
                "all",
            ]
        )]
    )
    /**
     * Logs the goal type first and then records the play state, returning only after recording
     * finishes.
     */
    fun recordAnimationPlayState(goalType: String) {
        runBlocking {
            LogUtil.logInfo("HealthDataApiService#recordAnimationPlayState(), goalType: $goalType")
            LocalGoalDetector.recordPlayState(goalType)
        }
    }
}
