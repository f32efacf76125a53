/*
 * Turns firmware upgrade callbacks from the wearable link SDK into progress states posted to the
 * shared device manager, each tagged with the device's classic MAC. The download callbacks (start,
 * progress, complete) only post state. The install callbacks also drive the manager's upgrading
 * flag: it is set true when installing starts or progresses, and cleared on completion, abort or
 * any error. Abort and error both post the same error entity, so observers of the progress state
 * cannot tell them apart.
 */
package com.transsion.common.device

import com.transsion.spi.devicemanager.bean.DeviceFirmwareUpdateEntity
import com.transsion.wearablelinksdk.listener.OnFirmwareUpgradeListener

class FirmwareUpgradeListener(private val device: BaseWearableDevice) :
    OnFirmwareUpgradeListener {
    override fun onError(code: Int, cause: String) {
        device.log("FirmwareUpgrade onError $code,$cause")
        // The flag is cleared first and the error state posted second; abort follows the same
        // order.
        BaseDevice.deviceManager.setJlDeviceUpgradingState(false)
        BaseDevice.deviceManager.firmwareUpdateProgressState(
            DeviceFirmwareUpdateEntity.DeviceFirmwareUpdateErrorEntity(
                device.classicMac
            )
        )
    }

    override fun onFirmwareDownloadComplete() {
        device.log("FirmwareUpgrade onFirmwareDownloadComplete")
        BaseDevice.deviceManager.firmwareUpdateProgressState(
            DeviceFirmwareUpdateEntity.DeviceFirmwareUpdateDownloadCompleteEntity(
                device.classicMac
            )
        )
    }

    override fun onFirmwareDownloadProgress(progress: Int) {
        // Negative download progress is dropped without posting anything, unlike install progress,
        // which is clamped to 0 instead.
        if (progress >= 0) {
            BaseDevice.deviceManager.firmwareUpdateProgressState(
                DeviceFirmwareUpdateEntity.DeviceFirmwareUpdateDownloadProgressEntity(
                    device.classicMac,
                    progress
                )
            )
        }
    }

    override fun onFirmwareDownloadStarting() {
        BaseDevice.deviceManager.firmwareUpdateProgressState(
            DeviceFirmwareUpdateEntity.DeviceFirmwareUpdateDownloadStartEntity(
                device.classicMac
            )
        )
    }

    override fun onUpgradeAborted() {
        device.log("FirmwareUpgrade onUpgradeAborted")
        BaseDevice.deviceManager.setJlDeviceUpgradingState(false)
        BaseDevice.deviceManager.firmwareUpdateProgressState(
            DeviceFirmwareUpdateEntity.DeviceFirmwareUpdateErrorEntity(
                device.classicMac
            )
        )
    }

    override fun onUpgradeCompleted() {
        device.log("FirmwareUpgrade onUpgradeCompleted")
        BaseDevice.deviceManager.setJlDeviceUpgradingState(false)
        BaseDevice.deviceManager.firmwareUpdateProgressState(
            DeviceFirmwareUpdateEntity.DeviceFirmwareUpdateCompleteEntity(
                device.classicMac
            )
        )
    }

    override fun onUpgradeProgressChanged(progress: Int) {
        // The flag is set again on every tick, so it reads true during install even when no
        // starting callback came first.
        BaseDevice.deviceManager.setJlDeviceUpgradingState(true)
        device.log("FirmwareUpgrade onUpgradeProgressChanged $progress")
        // A progress of -5 is posted as 0, while values above 100 pass through unchanged.
        BaseDevice.deviceManager.firmwareUpdateProgressState(
            DeviceFirmwareUpdateEntity.DeviceFirmwareUpdateProgressEntity(
                device.classicMac,
                if (progress < 0) 0 else progress
            )
        )
    }

    override fun onUpgradeProgressStarting() {
        device.log("FirmwareUpgrade onUpgradeProgressStarting")
        BaseDevice.deviceManager.setJlDeviceUpgradingState(true)
        BaseDevice.deviceManager.firmwareUpdateProgressState(
            DeviceFirmwareUpdateEntity.DeviceFirmwareUpdateStartUpdateEntity(
                device.classicMac
            )
        )
    }
}
