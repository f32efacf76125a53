/*
 * Handles the device's period-time reply for the no-disturb query. For type 1 it stores the start
 * and end hour and minute in the caller's entity ref and pushes that entity to the device
 * manager's no-disturb flow. Whatever the type, it then cancels the Job the caller placed in the
 * continuation ref.
 */
package com.transsion.devices.watchcrp

import com.caltenex.ble.conn.bean.CRPPeriodTimeInfo
import com.caltenex.ble.conn.callback.CRPDevicePeriodTimeCallback
import com.transsion.common.utils.LogUtil
import com.transsion.spi.devicemanager.bean.DeviceNoDisturbEntity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

public class NoDisturbPeriodCallback(val connection: CrpWatchConnection, val entityRef: Ref.ObjectRef<Any?>, val continuationRef: Ref.ObjectRef<Any?>) : CRPDevicePeriodTimeCallback {
    override fun onPeriodTime(type: Int, periodInfo: CRPPeriodTimeInfo) {
        val logInfo = connection.logTag + ", crpPeriodTimeInfo = " + periodInfo.startHour + ", " + periodInfo.startMinute + ", " + periodInfo.endHour + ", " + periodInfo.endMinute
        LogUtil.logVerbose(logInfo)
        // Other type values are only logged, so the entity ref keeps its earlier value and nothing
        // is sent.
        if (type == 1) {
            this.entityRef.element = DeviceNoDisturbEntity(periodInfo.startHour, periodInfo.startMinute, periodInfo.endHour, periodInfo.endMinute)
            val deviceManager = connection.getDeviceManager()
            if (deviceManager != null) {
                // This reads back the value just written, so the cast always sees a
                // DeviceNoDisturbEntity; with no device manager the entity stays only in the ref.
                deviceManager.sendNoDisturbFlow((this.entityRef.element as DeviceNoDisturbEntity))
            }
        }
        // The ref must hold a Job or null, or this cast throws. If the caller has not stored its
        // Job before the reply arrives, nothing is cancelled.
        val cont = this.continuationRef.element as Job?
        if (cont != null) {
            cont.cancel(null)
        }
    }
}
