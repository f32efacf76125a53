/*
 * Stores the device's timed heart-rate measuring interval in the caller's IntRef and records in
 * featureStates key 4 whether that interval is nonzero. It then cancels the caller's Job if one is
 * present.
 */
package com.transsion.devices.watchcrp

import com.caltenex.ble.conn.callback.CRPDeviceTimingMeasureHeartRateCallback
import com.transsion.common.utils.LogUtil
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

public class TimingMeasureHeartRateCallback(val connection: CrpWatchConnection, val heartRateIntervalRef: Ref.IntRef, val continuationRef: Ref.ObjectRef<Any?>) : CRPDeviceTimingMeasureHeartRateCallback {
    override fun onTimingMeasure(interval: Int) {
        val logInfo = connection.logTag + ", queryTimingMeasureHeartRateState() interval = " + interval
        LogUtil.logDebug(logInfo)
        this.heartRateIntervalRef.element = interval
        // An interval of 0 stores false; any other value, such as 30 or -1, stores true.
        connection.featureStates.put(4, this.heartRateIntervalRef.element != 0)
        val cont = this.continuationRef.element as Job?
        if (cont != null) {
            cont.cancel(null)
        }
    }
}
