/*
 * Copies the watch's contact configuration into the connection, mapping count to contactNumber,
 * width to contactGroup and height to contactSubtype, then cancels any job held in jobRef.
 */
package com.transsion.devices.watchcrp

import com.caltenex.ble.conn.bean.CRPContactConfigInfo
import com.caltenex.ble.conn.callback.CRPContactConfigCallback
import com.transsion.common.utils.LogUtil
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

class ContactConfigCallback(
    val connection: CrpWatchConnection,
    val jobRef: Ref.ObjectRef<Job?>
) : CRPContactConfigCallback {
    override fun onContactConfig(cRPContactConfigInfo: CRPContactConfigInfo) {
        LogUtil.logDebug("check support content $cRPContactConfigInfo")
        connection.contactNumber = cRPContactConfigInfo.count
        connection.contactGroup = cRPContactConfigInfo.width
        connection.contactSubtype = cRPContactConfigInfo.height
        // Cancelling comes last so all three connection fields are set by the time the job is
        // cancelled.
        jobRef.element?.cancel(null)
    }
}
