/*
 * Stores the device's sedentary-reminder on/off answer in featureStates under key 32, logs it, and
 * cancels the caller's Job from the continuation ref when one is present.
 */
package com.transsion.devices.watchcrp

import com.caltenex.ble.conn.callback.CRPDeviceSedentaryReminderCallback
import com.transsion.common.utils.LogUtil
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

public class SedentaryReminderQueryCallback(val connection: CrpWatchConnection, val continuationRef: Ref.ObjectRef<Any?>) : CRPDeviceSedentaryReminderCallback {
    override fun onSedentaryReminder(state: Boolean) {
        val logInfo = connection.logTag + ",query sedentary reminder result:" + state
        LogUtil.logDebug(logInfo)
        // This is written before the cancel below, so the state is already in place when the Job
        // is cancelled.
        connection.featureStates.put(32, state)
        val cont = this.continuationRef.element as Job?
        if (cont != null) {
            cont.cancel(null)
        }
    }
}
