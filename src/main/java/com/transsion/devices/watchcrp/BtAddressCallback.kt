/*
 * Stores the Bluetooth address the watch reports in macRef, then cancels any job held in jobRef,
 * so the address is written before that job is cancelled.
 */
package com.transsion.devices.watchcrp

import com.caltenex.ble.conn.callback.CRPBtAddressCallback
import com.transsion.common.utils.LogUtil
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

class BtAddressCallback(
    val macRef: Ref.ObjectRef<String?>,
    val jobRef: Ref.ObjectRef<Job?>
) : CRPBtAddressCallback {
    override fun onAddress(addr: String?) {
        com.transsion.common.api.LogStringConcat.logConcat(
            "call# call mac:", addr, LogUtil
        )
        macRef.element = addr
        jobRef.element?.cancel(null)
    }
}
