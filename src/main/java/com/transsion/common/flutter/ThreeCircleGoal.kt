/*
 * Forwards a goal entity to an optional suspend callback; a null callback makes the call a no-op.
 */
package com.transsion.common.flutter

import com.transsion.common.db.entity.ThreeCircleGoalEntity

/**
 * 三环目标数据回调。
 */
private suspend fun threeCircleGoal(
    bean: ThreeCircleGoalEntity,
    updateThreeCircleGoal: (suspend (data: ThreeCircleGoalEntity) -> Unit)?,
) {
    updateThreeCircleGoal?.invoke(bean)
}
