/*
 * Logs the firmware version string the watch reports and stores it unparsed as connection.picture,
 * then cancels any job held in jobRef.
 */
package com.transsion.devices.watchcrp

import com.caltenex.ble.conn.callback.CRPDeviceFirmwareVersionCallback
import com.transsion.common.utils.LogUtil
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

class FirmwareVersionCallback(
    val connection: CrpWatchConnection,
    val jobRef: Ref.ObjectRef<Job?>
) : CRPDeviceFirmwareVersionCallback {
    override fun onDeviceFirmwareVersion(version: String) {
        val i = connection.logTag + ", checkFirmwareVersion() oldVersion: " + version
        LogUtil.logVerbose(i)
        connection.picture = version
        jobRef.element?.cancel(null)
    }
}
