/*
 * Stores the electronic card count info the watch reports in cardCountRef, then cancels any job in
 * jobRef.
 */
package com.transsion.devices.watchcrp

import com.caltenex.ble.conn.bean.CRPElectronicCardCountInfo
import com.caltenex.ble.conn.callback.CRPElectronicCardCountCallback
import com.transsion.common.utils.LogUtil
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

class ElectronicCardCountCallback(
    val cardCountRef: Ref.ObjectRef<CRPElectronicCardCountInfo?>,
    val jobRef: Ref.ObjectRef<Job?>
) : CRPElectronicCardCountCallback {

    override fun onElectronicCardCount(cRPElectronicCardCountInfo: CRPElectronicCardCountInfo?) {
        LogUtil.logDebug(
            "queryElectronicCardCount:$cRPElectronicCardCountInfo"
        )
        // A null reply is stored as-is and replaces any earlier value.
        cardCountRef.element = cRPElectronicCardCountInfo
        jobRef.element?.cancel(null)
    }
}
