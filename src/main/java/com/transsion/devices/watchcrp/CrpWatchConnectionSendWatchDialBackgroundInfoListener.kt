/*
 * Passes the library's file-transfer callbacks for a custom dial background on to the device
 * manager as start, progress, complete and error states, each tagged with the watch address.
 * Error, start and completion reports are launched in the connection's coroutine scope. Progress
 * reports are passed on directly inside the callback. When the transfer completes, a custom dial
 * is stored on the connection as its current dial and is also sent on as the selected dial.
 */
package com.transsion.devices.watchcrp

import com.caltenex.ble.conn.listener.CRPFileTransListener
import com.transsion.common.utils.LogUtil
import com.transsion.spi.devicemanager.bean.DeviceUploadDialEntity
import com.transsion.spi.devicemanager.device.watch.WatchDialEntity
import kotlinx.coroutines.launch

class CrpWatchConnectionSendWatchDialBackgroundInfoListener(private val watchConnection: CrpWatchConnection) :
    CRPFileTransListener {

    /**
     * The error code is only logged; the error state carries just the address.
     */
    override fun onError(p0: Int) {
        LogUtil.logDebug("${watchConnection.logTag},sendWatchDialBackgroundInfo(), onError,p0:$p0")

        watchConnection.scope.launch {
            watchConnection.getDeviceManager()?.transDialProgressState(
                DeviceUploadDialEntity.DeviceUploadDialErrorEntity(
                    mac = watchConnection.address,
                )
            )
        }
    }

    override fun onTransCompleted() {
        LogUtil.logDebug("${watchConnection.logTag},sendWatchDialBackgroundInfo(), onTransCompleted")
        watchConnection.scope.launch {
            watchConnection.getDeviceManager()?.transDialProgressState(
                DeviceUploadDialEntity.DeviceUploadDialCompleteEntity(
                    mac = watchConnection.address
                )
            )
            WatchDialEntity(
                "dial_type_custom", 0
            ).also {
                // This is set on the connection before it is announced, so later checks of
                // watchDial see the custom type.
                watchConnection.watchDial = it
                watchConnection.getDeviceManager()?.sendSelectDial(it)
            }
        }
    }

    override fun onTransProgressChanged(p0: Int) {
        LogUtil.logDebug("${watchConnection.logTag},sendWatchDialBackgroundInfo(), onTransProgressChanged:$p0")
        // The progress value is passed on as the library reports it, with no rescaling.
        watchConnection.getDeviceManager()?.transDialProgressState(
            DeviceUploadDialEntity.DeviceUploadDialProgressEntity(
                mac = watchConnection.address,
                progress = p0
            )
        )
    }

    override fun onTransProgressStarting() {
        LogUtil.logDebug("${watchConnection.logTag},sendWatchDialBackgroundInfo(), onTransProgressStarting")
        watchConnection.scope.launch {
            watchConnection.getDeviceManager()?.transDialProgressState(
                DeviceUploadDialEntity.DeviceUploadDialStartEntity(
                    mac = watchConnection.address
                )
            )
        }
    }
}
