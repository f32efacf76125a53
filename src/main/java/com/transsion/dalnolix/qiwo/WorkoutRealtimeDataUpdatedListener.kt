/*
 * Receives real-time workout updates and only writes an XLogUtil entry; the data, null or not, is
 * never read or forwarded.
 */
package com.transsion.dalnolix.qiwo

import com.transsion.dalnolix.qiwo.util.XLogUtil
import device.callback.DataUpdateListener
import device.model.WorkoutRealtimeData

/**
 * 运动实时监听
 *
 */
class WorkoutRealtimeDataUpdatedListener internal constructor(private val device: HwLordanixDevice) :
    DataUpdateListener() {
    override fun onUpdate(workoutRealtimeData: WorkoutRealtimeData?) {
        XLogUtil(device.TAG).i("onUpdate")
    }

}
