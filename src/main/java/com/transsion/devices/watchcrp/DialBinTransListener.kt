/*
 * Adapts the watch-face transfer callbacks of the BLE library to a CrpWatchConnection, logging
 * each event under the connection's logTag. Error, completion and start are forwarded by launching
 * on the connection's scope. Progress goes straight to the device manager on the callback's own
 * thread, tagged with the connection address. faceType is held only to be passed to
 * dialBinCompleted, and install-state changes are just logged.
 */
package com.transsion.devices.watchcrp

import com.caltenex.ble.conn.bean.CRPWatchFaceInfo
import com.caltenex.ble.conn.listener.CRPWatchFaceTransListener
import com.transsion.common.utils.LogUtil
import com.transsion.spi.devicemanager.bean.DeviceUploadDialEntity
import kotlinx.coroutines.launch

internal class DialBinTransListener(
    private val connection: CrpWatchConnection,
    private val faceType: CRPWatchFaceInfo.WacthFaceType
) : CRPWatchFaceTransListener {

    override fun onError(p0: Int) {
        connection.apply {
            LogUtil.logDebug("$logTag,sendWatchFace(), onError,p0:$p0")
            // The error code reaches only the log, because dialBinError takes no argument.
            scope.launch { dialBinError() }
        }
    }

    override fun onInstallStateChange(p0: Boolean) {
        connection.apply { LogUtil.logDebug("$logTag,sendWatchFace(), onInstallStateChange,p0:$p0") }
    }

    override fun onTransCompleted() {
        connection.apply {
            LogUtil.logDebug("$logTag,sendWatchFace(), onTransCompleted")
            // The label is needed because inside apply the receiver is the connection, not this
            // listener.
            scope.launch { dialBinCompleted(this@DialBinTransListener.faceType) }
        }
    }

    override fun onTransProgressChanged(p0: Int) {
        connection.apply {
            LogUtil.logDebug("$logTag,sendWatchFace(), onTransProgressChanged:$p0")
            // Skipped when deviceManager is null, and the raw progress value is passed on
            // unchanged.
            deviceManager?.transDialProgressState(
                DeviceUploadDialEntity.DeviceUploadDialProgressEntity(
                    address,
                    p0
                )
            )
        }
    }

    override fun onTransProgressStarting() {
        connection.apply {
            LogUtil.logDebug("$logTag,sendWatchFace(), onTransProgressStarting")
            scope.launch { deviceManager?.transDialProgressState(DeviceUploadDialEntity.DeviceUploadDialStartEntity(address)) }
        }
    }
}
