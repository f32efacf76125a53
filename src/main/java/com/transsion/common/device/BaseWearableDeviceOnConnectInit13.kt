/*
 * Turns sport records from the watch into entities, saves them through the repository and reports
 * the end of a workout. onSportEnd only raises a pending flag. The next save callback clears that
 * flag and, if the save was complete, emits its time on the shared sport-end flow. The flag is
 * read and written under the listener's own lock, and the end signal must arrive before the save
 * finishes for anything to be emitted.
 */
package com.transsion.common.device

import com.transsion.common.db.entity.WatchSportListEntity
import com.transsion.common.utils.IdUtil
import com.transsion.wearablelinksdk.bean.WatchSportBean
import com.transsion.wearablelinksdk.listener.OnSportDataListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * 运动步行监听
 */
class BaseWearableDeviceOnConnectInit13(
    private val device: BaseWearableDevice
) : OnSportDataListener {

    /**
     * One-shot flag set by onSportEnd and consumed by the first emitCall that runs after it.
     */
    private var sportEndPending = false

    override fun onSportData(sportData: List<WatchSportBean>) {
        device.log("onSportData,$sportData")
        device.syncState?.countDown()

        sportData.forEach {
            val tranEntity = WatchSportListEntity(
                it.startTime,
                it.endTime,
                it.validTime,
                it.type,
                it.steps,
                it.distance,
                it.calories,
                it.heartRateList,
                device.classicMac,
                device.getDeviceName(),
                it.gap,
                did = IdUtil.getDid()
            )

            val key = device.classicMac
            // The lambda's `this` is the listener, so it shares onSportEnd's lock, and
            // read-and-clear lets at most one save emit per end signal even when several beans
            // save at once.
            val emitCall: (Long, Boolean) -> Unit = { time: Long, complete: Boolean ->
                val pending = synchronized(this) { sportEndPending.also { sportEndPending = false } }
                if (pending) {
                    // Cleared even when complete is false, so an incomplete save uses up the end
                    // signal without emitting.
                    //设备端已发送运动结束
                    device.log("emit onSportEnd $complete")
                    // emit suspends, so it runs in device.scope, and the flow is cast to
                    // MutableSharedFlow<Long> to allow emitting.
                    device.scope.launch {
                        if (complete) {
                            (BaseDevice.deviceManager.getSportEndFlow() as MutableSharedFlow<Long>).emit(time)
                        }
                    }
                }
            }

            // Beans with a negative type are never saved and never reach emitCall.
            if (tranEntity.type >= 0) {
                CoroutineScope(Dispatchers.IO).launch {
                    CommonDeviceDataRepo.saveSportData(tranEntity, key, emitCall)
                }
            }
        }
    }

    override fun onSportEnd() {
        device.log("onSportEnd")
        synchronized(this) { sportEndPending = true }
    }
}
