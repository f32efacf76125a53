/*
 * Suspends while the goal flow runs and passes each emitted three-circle goal to updateGoalEntity.
 */
package com.transsion.module.health.view.fragment

import com.transsion.common.utils.GoalUtil
import kotlinx.coroutines.flow.collectLatest

/*监听三环目标**/
internal suspend fun HealthFragment.observeThreeCircleGoal() {
    // With collectLatest, a newer goal cancels any unfinished update for the previous one.
    GoalUtil.threeCircleGoalFlow.collectLatest {
        updateGoalEntity(it)
    }
}
