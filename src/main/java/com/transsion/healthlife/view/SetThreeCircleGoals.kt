/*
 * Suspending pass-through that hands the step, calorie and sport-duration goals to GoalUtil
 * unchanged.
 */
package com.transsion.healthlife.view

import com.transsion.common.utils.GoalUtil

internal suspend fun setThreeCircleGoals(
    stepGoal: Int,
    caloriesGoal: Int,
    sportDurationGoal: Int
) {
    GoalUtil.setThreeCircleGoal(stepGoal, caloriesGoal, sportDurationGoal)
}
