/*
 * Checks the watch firmware against the server and resumes a coroutine with a Triple. The Triple
 * holds a status number, the current device version from the OadSetting, and the server's latest
 * version. Any check failure resumes with 2 and an empty latest version. Server version info
 * resumes with 3 and the reported version. A successful file check only stores the file name in
 * UpdateUtil.firmwarePath and does not resume. Download progress is only logged.
 */
package com.transsion.devices.watchvp

import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.resumeSafely
import com.evmero.protocol.listener.oad.OnUpdateCheckListener
import com.evmero.protocol.model.OadFileBean
import com.evmero.protocol.model.enums.ECPUPlatform
import com.evmero.protocol.model.enums.ECpuType
import com.evmero.protocol.model.settings.OadSetting
import kotlinx.coroutines.CancellableContinuation

class OadUpdateCheckListener(
    private val resultDeferred: CancellableContinuation<Triple<Int, String, String>>,
    private val oadSetting: OadSetting
) : OnUpdateCheckListener {
    override fun findOadDevice(s: String, ecpuPlatform: ECPUPlatform) {
    }
    override fun findOadDevice(oadAddress: String, eCpuType: ECpuType) {
        LogUtil.logDebug("找到OAD模式下的设备了:$eCpuType")
    }

    override fun onCheckFail(code: Int) {
        LogUtil.logDebug("onCheckFail $code")
        // The when only chooses a log message. Every code, listed or not, reaches the same resume
        // with 2.
        when (code) {
            11 -> {
                LogUtil.logInfo("网络出错")
            }

            12 -> {
                LogUtil.logInfo("服务器连接不上")
            }

            13 -> {
                LogUtil.logInfo("服务器无此版本")
            }

            14 -> {
                LogUtil.logInfo("设备是最新版本")
            }

            15 -> {
                LogUtil.logInfo("文件不存在")
            }

            16 -> {
                LogUtil.logInfo("文件md5不一致")
            }
        }
        resumeSafely(Triple(2, oadSetting.deviceVersion, ""), resultDeferred)
    }

    override fun onCheckSuccess(oadFileName: String) {
        LogUtil.logInfo("版本确认无误，文件确认无误 $oadFileName")
        UpdateUtil.firmwarePath = oadFileName
    }

    override fun onDownLoadOadFile(progress: Float) {
        LogUtil.logInfo("从服务器下载文件,进度=$progress")
    }

    override fun onNetVersionInfo(deviceNum: Int, deviceVersion: String, des: String) {
        val info = "服务器版本信息,设备号=" + deviceNum + ",最新版本=" + deviceVersion + ",升级描述=" + des
        LogUtil.logInfo(info)
        // Resumes as soon as version info arrives, whether or not a file check or download
        // follows.
        resumeSafely(Triple(3, oadSetting.deviceVersion, deviceVersion), resultDeferred)
    }

    override fun onRemoteOadFileGet(oadFileBean: OadFileBean?) {
    }

    override fun unKnowCpu() {
        LogUtil.logDebug("不知道设备的CPU是什么类型")
    }

}
