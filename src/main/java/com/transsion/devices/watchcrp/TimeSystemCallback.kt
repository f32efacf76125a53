/*
 * Maps the device's time-format reply onto connection.brightnessLevel as 0 or 1, logs the raw
 * format, then cancels the Job in the continuation ref.
 */
package com.transsion.devices.watchcrp

import com.caltenex.ble.conn.callback.CRPDeviceTimeSystemCallback
import com.transsion.common.utils.LogUtil
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

public class TimeSystemCallback(val connection: CrpWatchConnection, val continuationRef: Ref.ObjectRef<*>) : CRPDeviceTimeSystemCallback {
    override fun onTimeSystem(format: Int) {
        // Only the low byte is tested: 1 gives 1, 0 gives 0, and 256 also gives 0 because its low
        // byte is zero.
        connection.brightnessLevel = if (format.toByte() != 0.toByte()) 1 else 0
        val logInfo = connection.logTag + ",currentTimeFormat: " + format
        LogUtil.logDebug(logInfo)
        val cont = this.continuationRef.element as Job?
        if (cont != null) {
            cont.cancel(null)
        }
    }
}
