/*
 * Handles the period-time reply for quick view. A non-null type 2 answer becomes a
 * DeviceQuickViewEntity tagged with the connection address and stored on the connection. The
 * caller's Job is then cancelled whether or not anything was stored.
 */
package com.transsion.devices.watchcrp

import com.caltenex.ble.conn.bean.CRPPeriodTimeInfo
import com.caltenex.ble.conn.callback.CRPDevicePeriodTimeCallback
import com.transsion.common.utils.LogUtil
import com.transsion.spi.devicemanager.bean.DeviceQuickViewEntity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

public class QuickViewPeriodCallback(val connection: CrpWatchConnection, val continuationRef: Ref.ObjectRef<*>) : CRPDevicePeriodTimeCallback {
    override fun onPeriodTime(type: Int, periodInfo: CRPPeriodTimeInfo?) {
        // A null info or any other type leaves connection.quickViewEntity unchanged and logs
        // nothing.
        if (periodInfo != null && type == 2) {
            val quickViewEntity = DeviceQuickViewEntity(connection.address, periodInfo.startHour, periodInfo.startMinute, periodInfo.endHour, periodInfo.endMinute)
            connection.quickViewEntity = quickViewEntity
            val logInfo = connection.logTag + ", quickViewEntity: " + quickViewEntity
            LogUtil.logInfo(logInfo)
        }
        // The ref is star-projected, so this cast is the only check that it holds a Job; null
        // skips the cancel.
        val cont = this.continuationRef.element as Job?
        if (cont != null) {
            cont.cancel(null)
        }
    }
}
