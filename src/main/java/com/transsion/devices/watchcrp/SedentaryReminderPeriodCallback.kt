/*
 * Turns the device's sedentary-reminder period reply into a DeviceSedentaryReminderEntity carrying
 * the connection address, period, steps and start and end hours. It stores the entity in the
 * caller's ref and logs it, and it cancels no Job.
 */
package com.transsion.devices.watchcrp

import com.caltenex.ble.conn.bean.CRPSedentaryReminderPeriodInfo
import com.caltenex.ble.conn.callback.CRPDeviceSedentaryReminderPeriodCallback
import com.transsion.common.utils.LogUtil
import com.transsion.spi.devicemanager.bean.DeviceSedentaryReminderEntity
import kotlin.jvm.internal.Ref

public class SedentaryReminderPeriodCallback(val connection: CrpWatchConnection, val entityRef: Ref.ObjectRef<DeviceSedentaryReminderEntity?>) : CRPDeviceSedentaryReminderPeriodCallback {
    override fun onSedentaryReminderPeriod(periodInfo: CRPSedentaryReminderPeriodInfo?) {
        if (periodInfo != null) {
            this.entityRef.element = DeviceSedentaryReminderEntity(connection.address, periodInfo.getPeriod(), periodInfo.getSteps(), periodInfo.getStartHour(), periodInfo.getEndHour())
        }
        // On a null reply the ref is left as it was, so this logs the earlier entity, or null if
        // none was set.
        val logInfo = connection.logTag + ", sedentaryReminderEntity: " + this.entityRef.element
        LogUtil.logInfo(logInfo)
    }
}
