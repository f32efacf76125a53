/*
 * Runs a firmware update for a device identified by a MAC address. update downloads the image into
 * the app's files directory while, in parallel, waiting for the GATT DFU adapter to report a given
 * state, then calls startOta to begin the OTA procedure. Download and update progress, completion
 * and errors go to a device manager service found through ServiceLoader. Two shared fields link
 * the phases: the adapter callback in update fills otaDeviceInfo for startOta, and the callbacks
 * installed by startOta cancel updateJob, which ends update's wait.
 */
package com.transsion.healthlife.rtk

import android.app.Application
import android.content.Context
import et.AppContextHolder
import com.realsil.sdk.dfu.a_2
import com.realsil.sdk.dfu.model.DfuConfig
import com.realsil.sdk.dfu.model.DfuProgressInfo
import com.realsil.sdk.dfu.utils.ConnectParams
import com.realsil.sdk.dfu.utils.DfuAdapter
import com.realsil.sdk.dfu.utils.GattDfuAdapter
import com.transsion.common.api.BoolLogHelper
import com.transsion.common.api.IntLogHelper
import com.transsion.common.api.UserRepository
import com.transsion.common.utils.LogUtil
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import com.transsion.spi.devicemanager.bean.DeviceFirmwareUpdateEntity
import dfumodel.OtaDeviceInfo
import logging.LogUtils
import marker.Keep
import rtkcore.RtkConfig
import rtkcore.RtkCore
import java.io.File
import java.util.ServiceLoader
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

@Keep
object RtkUpdateUtil {
    private val context: Context
        get() = AppContextHolder.sApplication

    /**
     * Lets update skip the main-thread hop once setup has run; its compareAndSet ensures
     * concurrent first calls run RtkCore setup only once.
     */
    private val initialized = AtomicBoolean(false)

    /**
     * Resolved lazily on first use. The last registered implementation wins, and with none it is
     * null, so every progress report below becomes a no-op through the safe call.
     */
    private val mIDeviceManagerSpi by lazy {
        ServiceLoader.load(IDeviceManagerSpi::class.java, IDeviceManagerSpi::class.java.classLoader).lastOrNull()
    }

    /**
     * Reset to null at the start of each update and filled by the adapter state callback there;
     * startOta falls back to the adapter's own otaDeviceInfo when it is still null.
     */
    var otaDeviceInfo: OtaDeviceInfo? = null
    /**
     * Cancelled by startOta's callbacks on completion or error; that cancellation is what lets
     * update's join return.
     */
    var updateJob: Job? = null

    /**
     * Reports start, then progress as a whole percent (a reported 0.42 becomes 42), then either
     * complete or error. It returns downloadFile's result unchanged.
     */
    private suspend fun downloadBin(
        remoteUrl: String,
        mac: String,
        savedFilePath: String
    ): Boolean {
        mIDeviceManagerSpi?.firmwareUpdateProgressState(
            DeviceFirmwareUpdateEntity.DeviceFirmwareUpdateDownloadStartEntity(
                mac
            )
        )
        val success = UserRepository.downloadFile(remoteUrl, savedFilePath) { result ->
            mIDeviceManagerSpi?.firmwareUpdateProgressState(
                DeviceFirmwareUpdateEntity.DeviceFirmwareUpdateDownloadProgressEntity(
                    mac,
                    (result * 100).toInt()
                )
            )
        }
        if (!success) {
            LogUtils.debug("download fail")
            mIDeviceManagerSpi?.firmwareUpdateProgressState(
                DeviceFirmwareUpdateEntity.DeviceFirmwareUpdateErrorEntity(
                    mac
                )
            )
            // A failed download leaves no partial file at the path that update later checks with
            // exists.
            File(savedFilePath).delete()
        } else {
            mIDeviceManagerSpi?.firmwareUpdateProgressState(
                DeviceFirmwareUpdateEntity.DeviceFirmwareUpdateDownloadCompleteEntity(
                    mac
                )
            )
        }
        LogUtils.debug("download over")
        return success
    }

    /**
     * Installs progress and error callbacks on the shared adapter, builds a DfuConfig for the
     * given file and address, and starts the procedure. It returns false when no adapter instance
     * is available, otherwise startOtaProcedure's result. Exceptions are not caught here; update
     * catches them.
     */
    fun startOta(
        context: Context,
        binFilePathName: String,
        mac: String,
        secretKey: ByteArray?
    ): Boolean {

        GattDfuAdapter.getInstance(context).initialize(
            object : DfuAdapter.DfuHelperCallback() {
                // The last reported percent. Equal repeated values are sent only once, and onError
                // reads it to choose which event to send.
                private var mProgress: Int = 0
                override fun onProgressChanged(info: DfuProgressInfo?) {
                    if (info == null) {
                        return
                    }
                    var progress = info.progress
                    // Values above 100 are clamped, so a reported 103 is sent as 100 and counts as
                    // completion.
                    if (progress > 100) {
                        progress = 100
                    }
                    if (mProgress != progress) {
                        mProgress = progress
                        IntLogHelper.logDebug("onProgressChanged progress =", progress, LogUtil)
                        mIDeviceManagerSpi?.firmwareUpdateProgressState(
                            DeviceFirmwareUpdateEntity.DeviceFirmwareUpdateProgressEntity(
                                mac,
                                progress
                            )
                        )

                        // Reaching 100 reports completion and cancels updateJob, so the waiting
                        // update call returns its result.
                        if (mProgress == 100) {
                            mIDeviceManagerSpi?.firmwareUpdateProgressState(
                                DeviceFirmwareUpdateEntity.DeviceFirmwareUpdateCompleteEntity(
                                    mac
                                )
                            )
                            updateJob?.cancel(null)
                        }
                    }
                }

                override fun onError(
                    errCode: Int,
                    errSubCode: Int
                ) {
                    LogUtil.logError("onError $errCode,$errSubCode")
                    // An error after progress already reached 100 is reported as progress 100, not
                    // as an error. Either way the job is cancelled.
                    if (mProgress == 100) {
                        mIDeviceManagerSpi?.firmwareUpdateProgressState(
                            DeviceFirmwareUpdateEntity.DeviceFirmwareUpdateProgressEntity(
                                mac,
                                mProgress
                            )
                        )
                    } else {
                        mIDeviceManagerSpi?.firmwareUpdateProgressState(
                            DeviceFirmwareUpdateEntity.DeviceFirmwareUpdateErrorEntity(
                                mac
                            )
                        )
                    }
                    updateJob?.cancel(null)
                }
            }
        )
        LogUtil.logDebug("startOta binFilePathName =$binFilePathName")

        val mGattDfuAdapter = GattDfuAdapter.getInstance(context) ?: return false
        val dfuConfig = DfuConfig()
        dfuConfig.address = mac
        dfuConfig.filePath = binFilePathName
        var isNormal = false
        // Work mode 0 is used if any supported mode has workMode 0; otherwise 16 is used.
        mGattDfuAdapter.supportedModes.forEach {
            if (it.workMode == 0) {
                isNormal = true
                return@forEach
            }
        }
        BoolLogHelper.logDebug("startOta isNormal =", isNormal, LogUtil)
        if (isNormal) {
            dfuConfig.otaWorkMode = 0
        } else {
            dfuConfig.otaWorkMode = 16
        }
        dfuConfig.isVersionCheckEnabled = false
        dfuConfig.isBatteryCheckEnabled = true
        dfuConfig.lowBatteryThreshold = 30
        // With a null key, DfuConfig keeps whatever default secretKey it has.
        if (secretKey != null) {
            dfuConfig.secretKey = secretKey
        }
        LogUtil.logDebug("mOtaDeviceInfo =${otaDeviceInfo}, mGattDfuAdapter.otaDeviceInf=${mGattDfuAdapter.otaDeviceInfo}")
        // Prefers the device info captured in update's state callback over the adapter's current
        // value.
        return mGattDfuAdapter.startOtaProcedure(
            otaDeviceInfo ?: mGattDfuAdapter.otaDeviceInfo, dfuConfig
        ).apply {
            LogUtil.logDebug("startOta startOtaProcedure =$this")
        }
    }

    /**
     * Returns 4 once startOta has returned true and the job has later ended. It returns 5 in all
     * other cases: a failed download, a missing file, or startOta returning false or throwing.
     */
    suspend fun update(
        application: Application,
        remoteUrl: String,
        mac: String,
        fileName: String,
        key: ByteArray?
    ): Int {
        // A cheap check first; the compareAndSet inside decides which caller actually runs the
        // setup on the main thread.
        if (!initialized.get()) {
            withContext(Dispatchers.Main) {
                if (initialized.compareAndSet(false, true)) {
                    LogUtil.logInfo("init RtkCore")
                    val rtkConfig = RtkConfig()
                    rtkConfig.debugEnabled = false
                    rtkConfig.logEnabled = false
                    rtkConfig.logTag = "OTA"
                    RtkCore.initialize(application, rtkConfig)
                    a_2.a(application, false)
                    GattDfuAdapter.getInstance(application)
                    LogUtil.logDebug("mGattDfuAdapter getInstance")
                }
            }
        }
        var result = 5
        // For example, fileName "fw" gives <filesDir>/fw.bin.
        val savedFilePath = application.filesDir.absolutePath + "/" + fileName + ".bin"
        otaDeviceInfo = null
        // The job joins the caller's context and switches to the IO dispatcher, so cancelling the
        // caller also cancels this job.
        val job = CoroutineScope(coroutineContext + Dispatchers.IO).launch {
            val deferred1 = async {
                // Suspends until the adapter reports state 527, then captures the adapter's device
                // info. The isActive check stops a repeated 527 from resuming the continuation
                // twice.
                suspendCancellableCoroutine<Boolean> { continuation ->
                    GattDfuAdapter.getInstance(application)
                        .initialize(object : DfuAdapter.DfuHelperCallback() {
                            override fun onStateChanged(state: Int) {
                                LogUtils.debug("onStateChanged: state=$state")
                                if (state == 527) {
                                    otaDeviceInfo = GattDfuAdapter.getInstance(application).otaDeviceInfo
                                    if (continuation.isActive) {
                                        continuation.resume(true)
                                    }
                                }
                                // On state 258 it asks the adapter to connect to mac with up to 3
                                // reconnects. Any exception is only logged, and the wait for 527
                                // goes on.
                                if (state == 258) {
                                    try {
                                        val builder =
                                            ConnectParams.Builder().address(mac)
                                                .reconnectTimes(3)
                                        LogUtils.info("connectDevice=${GattDfuAdapter.getInstance(context).connectDevice(builder.build())}")
                                    } catch (e: Throwable) {
                                        LogUtils.error("rkConnectDevice error $e")
                                    }
                                }
                            }
                        })
                }
            }
            // Runs alongside deferred1. After a successful download it waits 200 ms, then reports
            // that the update is starting.
            val deferred2 = async {
                downloadBin(remoteUrl, mac, savedFilePath).apply {
                    if (this) {
                        delay(200)
                        mIDeviceManagerSpi?.firmwareUpdateProgressState(
                            DeviceFirmwareUpdateEntity.DeviceFirmwareUpdateStartUpdateEntity(mac)
                        )
                    }
                }
            }

            // Both async blocks are already running. The && awaits deferred2 only after deferred1
            // yields true.
            val success = deferred1.await() && deferred2.await()
            val isFileExists = File(savedFilePath).exists()

            if (isFileExists && success) {
                var isSuccess = true
                try {
                    // Any throwable from startOta, including adapter errors, is turned into a
                    // false result.
                    isSuccess = startOta(application, savedFilePath, mac, key)
                } catch (throwable: Throwable) {
                    // a failed start counts as a failure
                    isSuccess = false
                }
                if (!isSuccess) {
                    mIDeviceManagerSpi?.firmwareUpdateProgressState(
                        DeviceFirmwareUpdateEntity.DeviceFirmwareUpdateErrorEntity(
                            mac
                        )
                    )
                    // Leaves result at 5, so the failure reaches update's caller through the
                    // returned code.
                    return@launch
                } else {
                    // After a successful start, the start-update event is sent again 200 ms later.
                    // Progress then arrives through startOta's callbacks.
                    delay(200)
                    mIDeviceManagerSpi?.firmwareUpdateProgressState(
                        DeviceFirmwareUpdateEntity.DeviceFirmwareUpdateStartUpdateEntity(mac)
                    )
                }
                // Reached only when isSuccess is true, so result becomes 4 before the job parks.
                result = if (isSuccess) 4 else 5
            } else {
                // A failed download or a missing file ends the job at once with an error event,
                // and result stays 5.
                mIDeviceManagerSpi?.firmwareUpdateProgressState(
                    DeviceFirmwareUpdateEntity.DeviceFirmwareUpdateErrorEntity(
                        mac
                    )
                )
                return@launch
            }
            // the job stays alive until a DFU callback cancels it
            awaitCancellation()
        }
        updateJob = job
        // Waits until the job ends, either by an early return or by a cancellation from the DFU
        // callbacks, and then reads result.
        job.join()
        return result
    }
}
