/*
 * Puts a new three-circle goal into the record queried for the current time. It saves that record
 * to the database, then passes it to updateThreeCircleData so the page shows the goal.
 */
package com.transsion.module.health.view.fragment

import com.transsion.common.db.HealthDataBase
import com.transsion.common.db.entity.ThreeCircleGoalEntity
import com.transsion.common.flutter.FlutterDataUtil

internal suspend fun HealthFragment.updateGoalEntity(entity: ThreeCircleGoalEntity) {
    val time = System.currentTimeMillis()
    FlutterDataUtil.queryThreeCircleData(time).apply {
        setThreeCircleGoal(entity)
        HealthDataBase.getInstance().threeCircleDao().insert(this)
    }?.let {
        updateThreeCircleData(it)
    }
}
