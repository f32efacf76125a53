/*
 * Runs a firmware update on a connected watch in two suspended stages: a version and file check
 * through VPOperateManager, then an OTA upgrade of the file at firmwarePath. Each stage turns a
 * callback listener into a coroutine wait with suspendCancellableCoroutine, and the stage's result
 * comes from whichever callback resumes it. State is pushed to a device manager SPI at each step.
 * The ServiceLoader-provided SPI gets the download-start event, and the SPI passed in gets all
 * later events.
 */
package com.transsion.devices.watchvp

import com.jieli.jl_bt_ota.model.base.BaseError
import app.ota.OtaController
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.resumeSafely
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import com.transsion.spi.devicemanager.bean.DeviceFirmwareUpdateEntity
import com.evmero.protocol.VPOperateManager
import com.evmero.protocol.model.settings.OadSetting
import java.util.ServiceLoader
import kotlinx.coroutines.suspendCancellableCoroutine

object UpdateUtil {

    /**
     * Read when the upgrade stage begins and passed unchanged to startJLDeviceOTAUpgrade; nothing
     * in this object assigns it, so callers set it before startOTA reaches that stage.
     */
    var firmwarePath: String? = null

    /**
     * Resolved on first access by taking the first IDeviceManagerSpi implementation visible to
     * this class's loader; first() throws if none is registered.
     */
    internal val deviceManagerSpi: IDeviceManagerSpi by lazy {
        ServiceLoader.load(IDeviceManagerSpi::class.java, UpdateUtil::class.java.classLoader).first()
    }

    /**
     * Suspends until an outcome arrives, then returns 4 when the OTA engine reports it stopped, or
     * 5 on a failed check or an OTA error.
     */
    suspend fun startOTA(
        oadSetting: OadSetting,
        iDeviceManagerSpi: IDeviceManagerSpi,
    ): Int {
        // Set before the check, so the setting handed to checkVersionAndFile already carries it.
        oadSetting.setAutoDownload(true)

        deviceManagerSpi.firmwareUpdateProgressState(
            DeviceFirmwareUpdateEntity.DeviceFirmwareUpdateDownloadStartEntity(WatchVpConnection.deviceAddress)
        )

        // The check listener receives the continuation and resumes it with the Boolean that picks
        // the branch below; cancelling the caller's coroutine cancels this wait.
        val result = suspendCancellableCoroutine<Boolean> { cont ->
            LogUtil.logDebug("checkVersionAndFile ${oadSetting.deviceTestVersion}, ${oadSetting.deviceVersion},${oadSetting.deviceNumber}")
            VPOperateManager.getMangerInstance(WatchVpConnection.getApplication())
                .checkVersionAndFile(oadSetting, FirmwareUpdateCheckListener(cont))
        }

        // A failed version/file check ends the update with code 5
        return if (result) {
            iDeviceManagerSpi.firmwareUpdateProgressState(
                DeviceFirmwareUpdateEntity.DeviceFirmwareUpdateDownloadCompleteEntity(
                    WatchVpConnection.deviceAddress
                )
            )

            // Lasts until onOtaError or onOtaStopped resumes it; the other callbacks only log or
            // report progress.
            suspendCancellableCoroutine<Int> { cont ->

                VPOperateManager.getInstance()
                    .startJLDeviceOTAUpgrade(firmwarePath, object : OtaController.OtaListener {
                        override fun onOtaError(error: BaseError) {
                            LogUtil.logDebug("【杰理OTA】--->OTA升级【失败】:$error")
                            iDeviceManagerSpi.firmwareUpdateProgressState(
                                DeviceFirmwareUpdateEntity.DeviceFirmwareUpdateErrorEntity(
                                    WatchVpConnection.deviceAddress
                                )
                            )
                            // Hands 5 back as startOTA's result; the upgrading flag is cleared
                            // only after resuming.
                            resumeSafely(5, cont)
                            iDeviceManagerSpi.setJlDeviceUpgradingState(false)
                        }

                        // A stop counts as a finished upgrade: the SPI gets a complete event and
                        // startOTA returns 4.
                        override fun onOtaStopped() {
                            LogUtil.logDebug("【杰理OTA】--->OTA升级【成功】")
                            iDeviceManagerSpi.firmwareUpdateProgressState(
                                DeviceFirmwareUpdateEntity.DeviceFirmwareUpdateCompleteEntity(
                                    WatchVpConnection.deviceAddress
                                )
                            )
                            resumeSafely(4, cont)
                            iDeviceManagerSpi.setJlDeviceUpgradingState(false)
                        }

                        // Reconnect and DFU connection callbacks only log; they neither resume the
                        // coroutine nor notify the SPI.
                        override fun onReconnect(
                            address: String,
                            dfuLangAddress: String
                        ) {
                            LogUtil.logDebug(
                                "【杰理OTA】--->OTA升级dfuLang重连中: address = $address , dfuLangAddress = $dfuLangAddress , 是否由SDK重连 = true"
                            )
                        }

                        // A progress of 37.8 is logged as 37.8% and reported as 37, since toInt
                        // truncates toward zero.
                        override fun onProgress(progress: Float) {
                            LogUtil.logDebug("【杰理OTA】--->OTA升级中:$progress%")
                            iDeviceManagerSpi.firmwareUpdateProgressState(
                                DeviceFirmwareUpdateEntity.DeviceFirmwareUpdateProgressEntity(
                                    WatchVpConnection.deviceAddress,
                                    progress.toInt()
                                )
                            )
                            // Reasserted on every progress tick, so the flag stays true until
                            // onOtaError or onOtaStopped clears it.
                            iDeviceManagerSpi.setJlDeviceUpgradingState(true)
                        }

                        override fun onDeviceConnectFailed() {
                            LogUtil.logDebug("【杰理OTA】--->onDFULangConnectFailed")
                        }

                        override fun onDeviceReady() {
                            LogUtil.logDebug("【杰理OTA】--->onDFULangConnectSuccess")
                        }

                        override fun onOtaStarted() {
                            LogUtil.logDebug("【杰理OTA】--->OTA升级【开始】")
                            iDeviceManagerSpi.firmwareUpdateProgressState(
                                DeviceFirmwareUpdateEntity.DeviceFirmwareUpdateStartUpdateEntity(
                                    WatchVpConnection.deviceAddress
                                )
                            )
                            iDeviceManagerSpi.setJlDeviceUpgradingState(true)
                        }
                    })
            }
        } else {
            // Same code as onOtaError, so callers cannot tell a failed check from a failed upgrade
            // by the result.
            5
        }
    }
}
