/*
 * Queries three-ring data for the current time through FlutterDataUtil and converts it to
 * ThreeCircleData. Only getRealTimeThreeCircleData caches its result, which
 * lastCacheThreeCircleData exposes.
 */
package com.transsion.healthlife.appwidget.utils

import com.transsion.common.db.entity.ThreeCircleEntity
import com.transsion.common.flutter.FlutterDataUtil
import com.transsion.healthlife.appwidget.ThreeCircleData

object DataRepo {

    /**
     * Null until getRealTimeThreeCircleData has completed once; getThreeCircleEntity never updates
     * it.
     */
    private var mLastCircleData: ThreeCircleData? = null

    val lastCacheThreeCircleData get() = mLastCircleData

    // 实体转换为三环数据
    fun ThreeCircleEntity.convert(): ThreeCircleData {
        // Arguments follow the ThreeCircleData constructor order: the three current values, then
        // the three goals.
        return ThreeCircleData(
            threeCircleSteps,
            threeCircleCalories,
            threeCircleDurations,
            stepGoal, caloriesGoal, durationsGoal
        )
    }

    // 获取三环实时数据
    suspend fun getRealTimeThreeCircleData(): ThreeCircleData {
        val entity = FlutterDataUtil.queryThreeCircleData(System.currentTimeMillis())
        val data = entity.convert()
        mLastCircleData = data
        return data
    }


    suspend fun getThreeCircleEntity(): ThreeCircleEntity {
        return FlutterDataUtil.queryThreeCircleData(System.currentTimeMillis())
    }


}
