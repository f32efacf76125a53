/*
 * Declares the provider contract for the three-circle data: one flow of live entity updates and
 * one flow of goal-reached events. The constants name which goal was reached, and ReachType
 * restricts Int parameters to them at compile time only.
 */
package com.transsion.healthlife.appwidget

import androidx.annotation.IntDef
import androidx.annotation.Keep
import com.transsion.common.db.entity.ThreeCircleEntity
import kotlinx.coroutines.flow.Flow

interface ThreeCircleSpi {

    companion object {
        const val STEP = 0
        const val CAL = 1
        const val DURATION = 2
        const val FULL = 3
    }
    @Keep
    class CircleReachState(val type: Int, var threeDataJson: ThreeCircleEntity)
    @IntDef(
        STEP,CAL,DURATION,FULL
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class ReachType

   fun getRealDataChangeFlow(): Flow<ThreeCircleEntity>
   fun getCircleReachFlow(): Flow<CircleReachState>
}
