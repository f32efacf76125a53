/*
 * Passes activity totals from the device to HwLordanixDevice.aGoalsListener, each tagged with a
 * GoalType: calories and duration go unchanged, steps are scaled by 100, and distance updates are
 * dropped.
 */
package com.transsion.dalnolix.qiwo

import com.transsion.wearablelinksdk.bean.GoalType
import device.callback.ActivityDataListener

/**
 * 目标更新回调
 *
 */
class GoalUpdatedCallback internal constructor(private val device: HwLordanixDevice) : 
    ActivityDataListener() {

    override fun onCalorieUpdated(calorie: Int) {
        if (device.aGoalsListener == null) return
        device.aGoalsListener?.onGoalChanged(GoalType.CALORIES, calorie)
    }

    override fun onDistanceUpdated(distance: Int) {

    }

    override fun onDurationUpdated(duration: Int) {
        if (device.aGoalsListener == null) return
        device.aGoalsListener?.onGoalChanged(GoalType.SPORT_DURATION, duration)
    }

    /**
     * A step report of 80 reaches the listener as 8000.
     */
    override fun onStepUpdated(step: Int) {
        if (device.aGoalsListener == null) return
        //手表是100的整数倍，这里做个转换
        device.aGoalsListener?.onGoalChanged(GoalType.STEP, step * 100)
    }


}
