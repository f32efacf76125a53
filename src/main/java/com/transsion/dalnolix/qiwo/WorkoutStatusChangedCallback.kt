package com.transsion.dalnolix.qiwo

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutStatus
import com.transsion.dalnolix.qiwo.util.XLogUtil
import device.callback.WorkoutStatusListener

/**
 * 运动状态监听: as the realtime workout data beside it, a workout's status change is only logged.
 */
class WorkoutStatusChangedCallback internal constructor(private val device: HwLordanixDevice) :
    WorkoutStatusListener() {
    override fun onUpdate(workoutStatus: WorkoutStatus?) {
        XLogUtil(device.TAG).i("onUpdate --- $workoutStatus")
    }
}
