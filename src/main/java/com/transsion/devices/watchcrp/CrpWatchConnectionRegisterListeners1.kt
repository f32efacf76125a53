/*
 * Keeps today's hourly step buckets in the local database current by handling live step updates
 * from the watch. Each update runs on the connection's coroutine scope. It loads today's step row,
 * or builds an empty 24-slot row, writes the current hour's bucket and saves the row again.
 */
package com.transsion.devices.watchcrp

import com.caltenex.ble.conn.bean.CRPStepInfo
import com.caltenex.ble.conn.listener.CRPStepChangeListener
import com.caltenex.ble.conn.type.CRPHistoryDay
import com.transsion.common.db.HealthDataBase
import com.transsion.common.db.entity.WatchStepListEntity
import com.transsion.common.utils.LogUtil
import kotlinx.coroutines.launch
import java.util.Calendar

class CrpWatchConnectionRegisterListeners1(
    val connection: CrpWatchConnection
) : CRPStepChangeListener {
    /**
     * Past-day step changes are only logged here; nothing is stored.
     */
    override fun onHistoryStepChange(p0: CRPHistoryDay?, cRPStepInfo: CRPStepInfo?) {
        LogUtil.logDebug("onPastStepChange p0:$p0  cRPStepInfo:${cRPStepInfo?.steps}")
    }

    override fun onStepChange(cRPStepInfo: CRPStepInfo?) {
        LogUtil.logDebug("onStepChange cRPStepInfo:${cRPStepInfo?.steps}")
        // The database work runs in the connection's coroutine scope, so this callback returns at
        // once.
        connection.scope.launch {
            val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
            // A day with no stored row yet starts as 24 zero buckets, one per hour of the day.
            val stepListEntity = HealthDataBase.getInstance().watchStepListDao().queryByStartTime(connection.todayStartTime) ?: WatchStepListEntity(
                connection.todayStartTime,
                connection.deviceAddress,
                IntArray(24).toList(),
                false,
                connection.deviceName
            )
            // the current hour keeps only the steps made since the previous hour's total
            (stepListEntity.stepList as MutableList<Int>)[hour] = if (hour > 0) {
                (cRPStepInfo?.steps ?: 0) - stepListEntity.getStepCount(hour - 1)
            } else {
                // At hour 0 there is no earlier bucket, so the reported total is stored as it is.
                cRPStepInfo?.steps ?: 0
            }
            LogUtil.logDebug("onStepChange stepList: ${stepListEntity.stepList}")
            HealthDataBase.getInstance().watchStepListDao().insert(stepListEntity)
        }
    }
}
