/*
 * Turns watch face transfer callbacks into upload states on deviceManager2, tagged with the
 * device's classic MAC, and tracks which dial the device holds in watchDial. A completed transfer
 * records a dial of type dial_type_bin; a failed transfer while that type is current falls back to
 * a dial_type_in_watch entity and selects it. Install state changes are only logged.
 */
package com.transsion.common.device

import com.transsion.spi.devicemanager.bean.DeviceUploadDialEntity
import com.transsion.spi.devicemanager.device.watch.WatchDialEntity
import com.transsion.wearablelinksdk.bean.THDError
import com.transsion.wearablelinksdk.listener.OnWatchFaceTransListener

/**
 * 传输表盘结果的监听回调接口
 */
class WatchFaceTransListener(private val device: BaseWearableDevice) : OnWatchFaceTransListener {
    /**
     * 安装状态改变
     *
     * @param isInstall 是否安装
     */
    override fun onInstallStateChange(isInstall: Boolean) {
        device.log("onInstallStateChange() isInstall: $isInstall")
    }

    /**
     * 传输表盘成功
     */
    override fun onTransCompleted() {
        device.log("onTransCompleted()")
        // Completion is posted as a progress state of 100, not as a separate completed state.
        device.deviceManager2.transDialProgressState(
            DeviceUploadDialEntity.DeviceUploadDialProgressEntity(
                device.classicMac,
                100
            )
        )
        // Recording dial_type_bin here is what lets a later transfer error take the fallback
        // branch below.
        device.watchDial =
            WatchDialEntity("dial_type_bin", 0, device.isCircleDial(), true)
    }

    /**
     * 传输表盘失败
     *
     * @param errorCode 错误码
     * @param cause     错误原因
     */
    override fun onTransError(errorCode: THDError, cause: String) {
        device.log("onTransError() errorCode: $errorCode, cause: $cause")
        device.deviceManager2.transDialProgressState(
            DeviceUploadDialEntity.DeviceUploadDialErrorEntity(
                device.classicMac,
                errorCode.name
            )
        )
        // Skipped when watchDial is null or holds any other type, so in those cases an error
        // selects no dial.
        if (device.watchDial?.dialType == "dial_type_bin") {
            val entity = WatchDialEntity("dial_type_in_watch", 0, isNeedToSendFlow = true)
            device.watchDial = entity
            device.deviceManager2.sendSelectDial(entity)
        }
    }

    /**
     * 传输进度改变
     *
     * @param progress 当前进度
     */
    override fun onTransProgressChanged(progress: Int) {
        device.log("onTransProgressChanged() progress: $progress")
        device.deviceManager2.transDialProgressState(
            DeviceUploadDialEntity.DeviceUploadDialProgressEntity(
                device.classicMac,
                progress
            )
        )

    }

    /**
     * 传输进度开始
     */
    override fun onTransProgressStarting() {
        device.log("onTransProgressStarting()")
        device.deviceManager2.transDialProgressState(
            DeviceUploadDialEntity.DeviceUploadDialStartEntity(
                device.classicMac
            )
        )
    }
}
