/*
 * Passes watch-face transfer callbacks from the link SDK to device.deviceManager2 as start,
 * progress and error entities keyed by device.classicMac, and logs each one. When the transfer
 * completes, it records a "dial_type_bin" WatchDialEntity on device.watchDial. On an error it
 * checks that record: if it is still the bin dial, it switches to "dial_type_in_watch" and asks
 * the manager to select that dial.
 */
package com.transsion.common.device

import com.transsion.spi.devicemanager.bean.DeviceUploadDialEntity
import com.transsion.spi.devicemanager.device.watch.WatchDialEntity
import com.transsion.wearablelinksdk.bean.THDError
import com.transsion.wearablelinksdk.listener.OnWatchFaceTransListener

class DialTransferListener(val device: BaseWearableDevice) :
    OnWatchFaceTransListener {
    override fun onInstallStateChange(isInstall: Boolean) {
        device.log("sendCustomWatchDialFile()#onInstallStateChange() isInstall: $isInstall")
    }

    override fun onTransCompleted() {
        device.log("sendCustomWatchDialFile()#onTransCompleted()")
        // Completion is reported as a progress entity with value 100, not as a separate completion
        // type.
        device.deviceManager2.transDialProgressState(
            DeviceUploadDialEntity.DeviceUploadDialProgressEntity(
                device.classicMac,
                100
            )
        )
        val watchDialEntity = WatchDialEntity(
            "dial_type_bin",
            0,
            device.isCircleDial(),
            true
        )
        // This assignment is what lets onTransError recognise a custom bin dial later.
        device.watchDial = watchDialEntity
    }

    override fun onTransProgressChanged(progress: Int) {
        device.log("sendCustomWatchDialFile()#onTransProgressChanged() progress: $progress")
        device.deviceManager2.transDialProgressState(
            DeviceUploadDialEntity.DeviceUploadDialProgressEntity(
                device.classicMac,
                progress
            )
        )
    }

    override fun onTransProgressStarting() {
        device.log("sendCustomWatchDialFile()#onTransProgressStarting()")
        device.deviceManager2.transDialProgressState(
            DeviceUploadDialEntity.DeviceUploadDialStartEntity(
                device.classicMac
            )
        )
    }

    override fun onTransError(errorCode: THDError, cause: String) {
        device.log("sendCustomWatchDialFile()#onTransError() errorCode: $errorCode, cause: $cause")
        device.deviceManager2.transDialProgressState(
            DeviceUploadDialEntity.DeviceUploadDialErrorEntity(
                device.classicMac,
                errorCode.name
            )
        )
        // The fallback runs only when watchDial is the bin type. If watchDial is null or any other
        // type, only the error is reported.
        if (device.watchDial?.dialType == "dial_type_bin") {
            // Fall back to the dial already installed on the watch
            val watchDialEntity = WatchDialEntity(
                "dial_type_in_watch",
                0,
                isNeedToSendFlow = true
            )
            // watchDial is updated before sendSelectDial, so the device already holds the dial
            // being selected.
            device.watchDial = watchDialEntity
            device.deviceManager2.sendSelectDial(watchDialEntity)
        }
    }
}
