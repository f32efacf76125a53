/*
 * Keeps the cached goal record in device.threeCircleData in step with goal changes reported by the
 * device, then writes the merged goals back. Each callback runs in its own IO coroutine. It fills
 * the cache from deviceManager2 when empty and updates one field under a lock on device. Only when
 * that changes the cache does it wait 200 ms and send all three current values.
 */
package com.transsion.common.device

import com.transsion.wearablelinksdk.bean.GoalType
import com.transsion.wearablelinksdk.listener.OnGoalsListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Mirrors goal changes from the device into device.threeCircleData and writes the merged goals
 * back to the device.
 */
class BaseWearableDeviceOnConnectInit21(private val device: BaseWearableDevice) : OnGoalsListener {
    override fun onGoalChanged(type: GoalType, goal: Int) {
        // Each call starts an independent coroutine, so several changes can be in flight at once.
        CoroutineScope(Dispatchers.IO).launch {
            var threeCircleData = device.threeCircleData.get()
            // With nothing cached, the current goals are fetched first so one changed field can be
            // merged into a full record.
            if (threeCircleData == null) {
                device.log("onGoalChanged() mThreeCircleData is null")
                threeCircleData = device.deviceManager2.getThreeCircleGoals()
                device.threeCircleData.set(threeCircleData)
            }
            // Locking on device makes the read-compare-set of one field atomic against other
            // callbacks doing the same.
            synchronized(device) {
            // This snapshot is taken before the update and is compared against the cache below.
            threeCircleData = device.threeCircleData.get()
            device.log("onGoalChanged() mThreeCircleData: $threeCircleData, type: $type, goal: $goal")
            when (type) {
                // STEP maps to first, CALORIES to second, SPORT_DURATION to third. For example,
                // cached (8000, 300, 30) with STEP 10000 becomes (10000, 300, 30). An equal goal
                // leaves the cache untouched.
                GoalType.STEP -> if (threeCircleData!!.first != goal) {
                    device.threeCircleData.set(threeCircleData.copy(first = goal))
                }
                GoalType.CALORIES -> if (threeCircleData!!.second != goal) {
                    device.threeCircleData.set(
                        threeCircleData.copy(second = goal)
                    )
                }
                GoalType.SPORT_DURATION -> if (threeCircleData!!.third != goal) {
                    device.threeCircleData.set(
                        threeCircleData.copy(third = goal)
                    )
                }
                else -> {}
            }
            }

            // 一个延迟，然后设置三圈目标值
            if (device.threeCircleData.get()?.first == threeCircleData.first
                && device.threeCircleData.get()?.second == threeCircleData.second
                && device.threeCircleData.get()?.third == threeCircleData.third) {
                // The cache still equals the snapshot, so nothing is written back.
                return@launch
            }
            // The pause lets goal changes arriving within 200 ms reach the cache before the write.
            delay(200)
            val newThreeCircleData = device.threeCircleData.get()
            device.log("onGoalChanged() originThreeCircleData: $threeCircleData, newThreeCircleData: $newThreeCircleData")
            // This sends the cache as read now, not the snapshot, so updates made during the delay
            // are included.
            device.deviceManager2.setThreeCircleGoals(
                device.threeCircleData.get()!!.first,
                device.threeCircleData.get()!!.second,
                device.threeCircleData.get()!!.third
            )
        }
    }
}
