/*
 * Records in supportedRef whether the watch reports support for the contact number symbol, then
 * cancels any job in jobRef. A null job is skipped.
 */
package com.transsion.devices.watchcrp

import com.caltenex.ble.conn.callback.CRPContactNumberSymbolCallback
import com.transsion.common.utils.LogUtil
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

class ContactNumberSymbolCallback(
    val jobRef: Ref.ObjectRef<Job?>,
    val supportedRef: Ref.BooleanRef
) : CRPContactNumberSymbolCallback {
    override fun onSupportSymbol(p0: Boolean) {
        com.transsion.common.api.LogBooleanConcat.logBoolean(
            "queryContactNumberSymbol:", p0, LogUtil
        )
        supportedRef.element = p0
        jobRef.element?.cancel(null)
    }
}
