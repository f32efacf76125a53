/*
 * Copies alarm lists reported by the watch into connection.alarmMap as DeviceAlarmEntity values
 * keyed by alarm id. It then cancels the job held in the shared reference, which lets the pending
 * query stop waiting. Both callbacks do the same work.
 */
package com.transsion.devices.watchcrp

import com.caltenex.ble.conn.bean.CRPAlarmInfo
import com.caltenex.ble.conn.listener.CRPAlarmListener
import com.transsion.common.utils.LogUtil
import com.transsion.spi.devicemanager.bean.DeviceAlarmEntity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

internal class QueryAlarmListener(
    private val connection: CrpWatchConnection,
    private val job: Ref.ObjectRef<Job?>,
) : CRPAlarmListener {
    override fun onAlarmList(clockList: MutableList<CRPAlarmInfo>?) {
        LogUtil.logDebug("CrpWatchConnection onAlarmList(), clockList:$clockList")
        // An existing entry with the same id is overwritten. Ids missing from this list keep their
        // old entries, and a null list leaves the map unchanged.
        clockList?.onEach { alarm ->
            connection.alarmMap[alarm.id] = DeviceAlarmEntity(
                id = alarm.id,
                hour = alarm.hour,
                minute = alarm.minute,
                repeatMode = alarm.repeatMode,
                enable = alarm.isEnable,
                date = alarm.date
            )
        }
        // Cancelled even for a null list, so any reply ends the wait; nothing happens if no job is
        // stored.
        job.element?.cancel()
    }

    override fun onNewAlarmList(clockList: MutableList<CRPAlarmInfo>?) {
        LogUtil.logDebug("CrpWatchConnection onNewAlarmList(), clockList:$clockList")
        clockList?.onEach { alarm ->
            connection.alarmMap[alarm.id] = DeviceAlarmEntity(
                id = alarm.id,
                hour = alarm.hour,
                minute = alarm.minute,
                repeatMode = alarm.repeatMode,
                enable = alarm.isEnable,
                date = alarm.date
            )
        }
        job.element?.cancel()
    }
}
