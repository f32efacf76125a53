/*
 * Bridges a watch firmware-upgrade interface to a DeviceOTA object and reports upgrade events back
 * to a FirmwareUpdateListener. A start request hands the file path, remote id and one shared
 * IUpgradeCallback to DeviceOTA. That callback turns each OTA event into a TransFirmwareUpdateInfo
 * carrying a state, plus progress or an error code where they exist. Two private callbackFlow
 * helpers turn SPP and Bluetooth connection callbacks into Boolean flows.
 */
package com.jieli.otasdk

import android.app.Application
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.util.Log
import app.login.listener.LogHelper
import com.jieli.jl_bt_ota.interfaces.IUpgradeCallback
import com.jieli.jl_bt_ota.model.base.BaseError
import com.jieli.otasdk.tool.bluetooth.BluetoothHelper
import com.jieli.otasdk.tool.bluetooth.OnBTEventCallback
import com.jieli.otasdk.tool.ota.spp.SppManager
import com.jieli.otasdk.tool.ota.spp.interfaces.SppEventCallback
import com.jieli.otasdk.util.AppUtil
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.interf.IDeviceCallback
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCommonResponse
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransFirmwareFileInfo
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransFirmwareUpdateInfo
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransFirmwareUpdateState
import upgrade.FirmwareUpdateListener
import upgrade.FirmwareUpgrader
import java.util.UUID
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class WatchUpgradeImpl(
    val application: Application,
    val mUpgradeReceiver: FirmwareUpdateListener
) : FirmwareUpgrader {

    @JvmField
    val tag = "WatchUpgradeImpl"

    /**
     * Created once on first use and reused for every upgrade, so all runs report to the same
     * listener.
     */
    private val mUpgradeCallback: IUpgradeCallback by lazy {
        object : IUpgradeCallback {
            override fun onStartOTA() {
                mUpgradeReceiver.onFirmwareUpdate(
                    TransFirmwareUpdateInfo.newBuilder()
                        .setState(TransFirmwareUpdateState.STATE_FIRMWARE_UPDATE_START).build()
                )
            }

            /**
             * Only prints; the listener gets no state for a reconnect request.
             */
            override fun onNeedReconnect(address: String?, isOld: Boolean) {
                println("onNeedReconnect")
            }

            /**
             * The first argument is ignored, and the float progress is cut down by toInt, so 42.9
             * is reported as 42.
             */
            override fun onProgress(p0: Int, p1: Float) {
                mUpgradeReceiver.onFirmwareUpdate(
                    TransFirmwareUpdateInfo.newBuilder().setProgress(p1.toInt())
                        .setState(TransFirmwareUpdateState.STATE_FIRMWARE_UPDATE_PROGRESS)
                        .build()
                )
            }

            /**
             * A stop from the OTA layer is reported as a completed update.
             */
            override fun onStopOTA() {
                Log.d(tag, "onStopOTA")
                mUpgradeReceiver.onFirmwareUpdate(
                    TransFirmwareUpdateInfo.newBuilder()
                        .setState(TransFirmwareUpdateState.STATE_FIRMWARE_UPDATE_COMPLETE).build()
                )
            }

            override fun onCancelOTA() {
                mUpgradeReceiver.onFirmwareUpdate(
                    TransFirmwareUpdateInfo.newBuilder()
                        .setState(TransFirmwareUpdateState.STATE_FIRMWARE_UPDATE_ABORTED).build()
                )
            }

            /**
             * The error's code goes to the listener; its full text is only printed.
             */
            override fun onError(p0: BaseError) {
                val errorMessage = p0.toString()
                println("onError $errorMessage")
                mUpgradeReceiver.onFirmwareUpdate(
                    TransFirmwareUpdateInfo.newBuilder()
                        .setErrorCode(p0.code)
                        .setState(TransFirmwareUpdateState.STATE_FIRMWARE_UPDATE_ERROR).build()
                )
            }

        }
    }

    /**
     * Built with the application when this object is constructed, before any upgrade call.
     */
    private var mDeviceOTA: DeviceOTA = DeviceOTA(application)

    override fun sendStartFirmwareUpgrade(
        filePath: TransFirmwareFileInfo,
        callback: IDeviceCallback<TransCommonResponse>
    ) {
        println("sendStartFirmwareUpgrade: $filePath")
        mDeviceOTA.sendStartFirmwareUpgrade(
            filePath.remoteId,
            filePath.firmwareFilePath,
            mUpgradeCallback
        )
        // The callback gets a default response as soon as the request is handed to DeviceOTA,
        // before the upgrade finishes. Later progress and results arrive only through
        // mUpgradeReceiver.
        callback.onResult(TransCommonResponse.getDefaultInstance())
    }

    override fun sendStopFirmwareUpgrade(callback: IDeviceCallback<TransCommonResponse>) {
        mDeviceOTA.sendStopFirmwareUpgrade()
        callback.onResult(TransCommonResponse.getDefaultInstance())
    }

    /**
     * Emits true each time an SPP connection reaches STATE_CONNECTED and ignores every other
     * state. The flow never completes by itself; it runs until the collector cancels it.
     */
    private suspend fun authFlow(): Flow<Boolean> {
        return callbackFlow {
            val callback = object : SppEventCallback() {
                override fun onSppConnection(
                    device: BluetoothDevice?,
                    uuid: UUID?,
                    state: Int
                ) {
                    LogHelper.logWithNumber("onSppConnection ", state, tag)
                    when (state) {
                        BluetoothProfile.STATE_CONNECTED -> {
                            trySend(true)
                        }
                    }
                }

            }

            SppManager.getInstance().registerSppEventCallback(callback)
            Log.d(tag, "authFlow: start Auth")
            // callbackFlow requires this suspension: if the block ended without awaitClose, the
            // flow would fail. When the collector stops, the SPP callback is unregistered.
            awaitClose {
                SppManager.getInstance().unregisterSppEventCallback(callback)
            }
        }
    }

    /**
     * Emits true on connect and false on disconnect or a failed connect attempt. Connection events
     * are not filtered by address, so events from any device are forwarded.
     */
    private suspend fun connectFlow(address: String): Flow<Boolean> {
        return callbackFlow {
            val callback = object : OnBTEventCallback() {
                override fun onDeviceConnection(
                    device: BluetoothDevice?,
                    profile: Int,
                    state: Int
                ) {
                    if (state == BluetoothProfile.STATE_CONNECTED) {
                        trySend(true)
                    }
                    if (state == BluetoothProfile.STATE_DISCONNECTED) {
                        trySend(false)
                    }
                }
            }

            // The callback is registered before any connect attempt, so events raised by that
            // attempt are not missed.
            BluetoothHelper.getInstance().registerCallback(callback)

            val connectedDevice = BluetoothHelper.getInstance().connectedDevice
            // If the device with this address is already connected, true is emitted at once and no
            // connection is started.
            if (connectedDevice != null && connectedDevice.address == address) {
                trySend(true)
            } else {
                val ret: Boolean =
                    BluetoothHelper.getInstance().connectBleDevice(AppUtil.getBleDevice(address))
                // A true return emits nothing here; the result then arrives later through
                // onDeviceConnection.
                if (!ret) {
                    trySend(false)
                }
            }
            // Keeps the flow open until it is cancelled, then removes the Bluetooth callback.
            awaitClose {
                BluetoothHelper.getInstance().unregisterCallback(callback)
            }
        }

    }


}
