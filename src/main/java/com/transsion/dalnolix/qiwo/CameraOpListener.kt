/*
 * Forwards camera shutter events from the device to HwLordanixDevice.watchCameraListener and
 * writes an XLogUtil entry under the device TAG for each one; single shots are only logged.
 */
package com.transsion.dalnolix.qiwo

import com.transsion.dalnolix.qiwo.util.XLogUtil
import device.callback.CameraShutterListener

/**
 * 相机操作监听
 *
 */
class CameraOpListener internal constructor(private val device: HwLordanixDevice) : CameraShutterListener() {
    /**
     * Each continuous-shooting event leads to one takePicture call, and contMillis and count are
     * ignored.
     */
    override fun onContinuousShooting(contMillis: Long, count: Int) {//照相机操作变化
        if (device.watchCameraListener != null) device.watchCameraListener?.takePicture()
        XLogUtil(device.TAG).i("onContinuousShooting")
    }

    /**
     * The entry is written before the null check, so it appears even when no listener is set.
     */
    override fun onEnter() {
        XLogUtil(device.TAG).i("onEnter")
        if (device.watchCameraListener == null) return
        device.watchCameraListener?.phoneEnterCameraView()
    }

    override fun onExit() {
        XLogUtil(device.TAG).i("onExit")
        if (device.watchCameraListener == null) return
        device.watchCameraListener?.exitCamera()
    }

    override fun onShot() {
        XLogUtil(device.TAG).i("onShot")
    }

}
