/*
 * Records the device's screen-light query answer in the connection's featureStates under key 2,
 * then cancels the Job held in the continuation ref.
 */
package com.transsion.devices.watchcrp

import com.caltenex.ble.conn.callback.CRPDeviceQuickViewCallback
import com.transsion.common.utils.LogUtil
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

public class ScreenLightQueryCallback(val connection: CrpWatchConnection, val continuationRef: Ref.ObjectRef<Any?>) : CRPDeviceQuickViewCallback {
    override fun onQuickView(state: Boolean) {
        val logInfo = connection.logTag + ",query screen light result:" + state
        LogUtil.logDebug(logInfo)
        // This overwrites any earlier value for key 2, so the latest reply wins.
        connection.featureStates.put(2, state)
        val cont = this.continuationRef.element as Job?
        if (cont != null) {
            cont.cancel(null)
        }
    }
}
