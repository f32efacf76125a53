/*
 * Turns a firmware-version listener into a resumed coroutine. A reported version resumes it with
 * that string and an error resumes it with null; only the first outcome is delivered.
 */
package com.transsion.watchute

import app.ble.callback.FirmwareVersionListener
import app.log.LogUtils2
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class FirmwareVersionCallback(val continuation : CancellableContinuation<String?>) : FirmwareVersionListener{
    override fun onFirmwareVersion(p0: String) {
        LogUtils2.debug("getLocalDeviceOtaVersion $p0")
        if(!continuation.isCompleted)continuation.resume(p0)
    }
    override fun onFirmwareVersionError() {
        LogUtils2.debug("queryFirmwareVersionFail")
        if(!continuation.isCompleted)continuation.resume(null)
    }
}
