package com.transsion.devices.watchvp

import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.resumeSafely
import com.transsion.spi.devicemanager.bean.DeviceFirmwareUpdateEntity
import com.evmero.protocol.listener.oad.OnUpdateCheckListener
import com.evmero.protocol.model.OadFileBean
import com.evmero.protocol.model.enums.ECPUPlatform
import com.evmero.protocol.model.enums.ECpuType
import kotlinx.coroutines.CancellableContinuation
import java.io.File

/**
 * Resolves true once the checked file exists on disk. Resolves false on a failure that comes after
 * download progress was reported, or on one before it that no download follows.
 */
class FirmwareUpdateCheckListener(
    private val resultDeferred: CancellableContinuation<Boolean>
) : OnUpdateCheckListener {
    var downloadStarted = false
    override fun findOadDevice(s: String, ecpuPlatform: ECPUPlatform) {
    }

    override fun findOadDevice(oadAddress: String, eCpuType: ECpuType) {
        LogUtil.logDebug("找到OAD模式下的设备了:$eCpuType")
    }

    override fun onCheckFail(code: Int) {
        LogUtil.logInfo("onCheckFail $code,${UpdateUtil.firmwarePath}")
        // A failure before any download progress reports no error. Codes 15 (no file yet) and 16
        // (stale file) precede the download and do not resume; any other code resumes with false.
        if (downloadStarted) {
            UpdateUtil.deviceManagerSpi.firmwareUpdateProgressState(
                DeviceFirmwareUpdateEntity.DeviceFirmwareUpdateErrorEntity(
                    WatchVpConnection.deviceAddress
                )
            )
            resumeSafely(false, resultDeferred)
        } else if (code != 15 && code != 16) {
            resumeSafely(false, resultDeferred)
        }
    }

    override fun onCheckSuccess(oadFileName: String) {
        LogUtil.logInfo("版本确认无误，文件确认无误 $oadFileName")
        UpdateUtil.firmwarePath = oadFileName
        val file = File(oadFileName)
        // If the file is missing, this callback does not resume.
        if (file.exists()) {
            resumeSafely(true, resultDeferred)
        }
    }

    override fun onDownLoadOadFile(progress: Float) {
        LogUtil.logInfo("onDownLoadOadFile $progress")
        // Set before reporting, so any later failure is reported as a download error.
        downloadStarted = true
        // Progress arrives as a fraction and toInt truncates, so 0.425f is reported as 42 and
        // 0.999f as 99.
        UpdateUtil.deviceManagerSpi.firmwareUpdateProgressState(
            DeviceFirmwareUpdateEntity.DeviceFirmwareUpdateDownloadProgressEntity(
                WatchVpConnection.deviceAddress,
                (progress * 100).toInt()
            )
        )
    }

    override fun onNetVersionInfo(deviceNum: Int, deviceVersion: String, des: String) {
        LogUtil.logInfo("onNetVersionInfo")
    }

    override fun onRemoteOadFileGet(oadFileBean: OadFileBean?) {
        LogUtil.logInfo("onRemoteOadFileGet")
    }

    override fun unKnowCpu() {
        LogUtil.logDebug("不知道设备的CPU是什么类型")
    }
}
