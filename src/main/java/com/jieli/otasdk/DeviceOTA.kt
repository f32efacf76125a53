/*
 * Drives a firmware upgrade over BLE for one device address. A start launches a coroutine that
 * takes the first value of connectFlow and then waits up to 8 s for waitAuth. Only after both
 * succeed does it set the file path on OTAManager and start the upgrade. Upgrade events reach the
 * caller through CallbackWrapper. Only the job in mJob is tracked, so a new start or a stop
 * cancels any pending connect or auth wait.
 */
package com.jieli.otasdk

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.util.Log
import com.jieli.jl_bt_ota.interfaces.IUpgradeCallback
import com.jieli.jl_bt_ota.model.base.BaseError
import com.jieli.otasdk.tool.bluetooth.BluetoothHelper
import com.jieli.otasdk.tool.bluetooth.OnBTEventCallback
import com.jieli.otasdk.tool.ota.OTAManager
import com.jieli.otasdk.tool.ota.ble.BleManager
import com.jieli.otasdk.util.AppUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlin.coroutines.resume

class DeviceOTA (application: Context){
    private val tag = "WatchUpgradeImpl"
    /**
     * This runs before mOTAManager is built, since Kotlin runs property initializers and init
     * blocks in declaration order, so App.applicationContext is already set by then.
     */
    init {
        App.applicationContext = application;
    }
    private var mOTAManager = OTAManager(application)
    private var mJob: Job? = null

    /**
     * Emits true when a connection is reported as established, and false when it drops or the
     * connect request is refused. The callback is unregistered in awaitClose once the collector
     * stops, which first() does after one value.
     */
    private suspend fun connectFlow(address: String): Flow<Boolean> = callbackFlow {
        val callback = object : OnBTEventCallback() {
            override fun onDeviceConnection(
                device: BluetoothDevice?,
                status: Int,
                newState: Int
            ) {
                when (newState) {
                    BluetoothProfile.STATE_CONNECTED -> trySend(true)
                }
                when (newState) {
                    BluetoothProfile.STATE_DISCONNECTED -> trySend(false)
                }

            }
        }
        BluetoothHelper.getInstance().registerCallback(callback)
        val currentDevice = BluetoothHelper.getInstance().connectedDevice
        // An existing link to the same address counts as connected at once, with no new connect
        // request.
        if (null != currentDevice && currentDevice.address == address) {
            trySend(true)
        } else {
            val ready = BluetoothHelper.getInstance()
                .connectBleDevice(AppUtil.getBleDevice(address))
            if (!ready) {
                trySend(false)
            }
        }
        awaitClose {
            BluetoothHelper.getInstance().unregisterCallback(callback)
        }
    }

    /**
     * Resumes with true on the first auth callback and never with false. Clearing the callback,
     * plus the isCompleted check inside runCatching, keeps a second call or a late resume from
     * throwing.
     */
    private suspend fun waitAuth(): Boolean = suspendCancellableCoroutine { ctx ->
        mOTAManager.setAuthCallback {
            mOTAManager.setAuthCallback(null)
            runCatching {
                if(!ctx.isCompleted)
                    ctx.resume(true)
            }
        }
    }

    fun sendStartFirmwareUpgrade(address: String,
                                 otaFilePath: String,
                                 upgradeCallback: IUpgradeCallback){
        // Cancelling first keeps only one start sequence running at a time.
        mJob?.cancel()
        mJob = CoroutineScope(Dispatchers.Main).launch {
            val result = connectFlow(address).first()
            Log.d(tag, "sendStartFirmwareUpgrade: " + result)
            if (!result) {
                upgradeCallback.onError(BaseError( -1,"gatt无法连接到手表"))
                return@launch
            }
            // After 8 s without authentication this yields null, the error is reported and
            // startOTA is not called.
            val authResult = withTimeoutOrNull(8_000) {
                waitAuth()
            }
            if (authResult == null) {
                upgradeCallback.onError(BaseError(-1, "authentication timed out"))
                return@launch
            }
            Log.d(tag, "sendStartFirmwareUpgrade: " + "startOTA,"+authResult)
            mOTAManager.bluetoothOption.apply {
                firmwareFilePath =otaFilePath
            }
            mOTAManager.startOTA(CallbackWrapper(mOTAManager, upgradeCallback))
        }
    }


    /**
     * Cancels the pending connect or auth wait as well as any upgrade already handed to
     * OTAManager.
     */
    fun sendStopFirmwareUpgrade(){
        mJob?.cancel()
        mOTAManager.cancelOTA()
    }



    /**
     * Forwards each event unchanged. After cancel and stop it also disconnects the manager's
     * connected device, once the caller has been told.
     */
    class CallbackWrapper(
        private val mOTAManager: OTAManager,
        private val iUpgradeCallback: IUpgradeCallback
    ) : IUpgradeCallback {
        override fun onCancelOTA() {
            iUpgradeCallback.onCancelOTA()
            BleManager.getInstance().disconnectBleDevice(mOTAManager.connectedDevice)
        }

        override fun onError(error: BaseError) {
            iUpgradeCallback.onError(error)
        }

        override fun onNeedReconnect(address: String?, needReconnect: Boolean) {
            iUpgradeCallback.onNeedReconnect(address, needReconnect)
        }

        override fun onProgress(type: Int, progress: Float) {
            iUpgradeCallback.onProgress(type, progress)
        }

        override fun onStartOTA() {
            iUpgradeCallback.onStartOTA()
        }

        override fun onStopOTA() {
            iUpgradeCallback.onStopOTA()
            BleManager.getInstance().disconnectBleDevice(mOTAManager.connectedDevice)
        }
    }
    
}
