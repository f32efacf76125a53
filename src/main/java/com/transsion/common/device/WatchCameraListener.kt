/*
 * Routes camera commands from the watch to the device's registered camera listeners. Switch and
 * exit commands go to every listener and do nothing when none is registered. Enter-camera and
 * take-picture commands instead post a camera notification when no listener is registered or the
 * app is not in the foreground; take-picture reaches the listeners only in the other case, while
 * enter-camera never calls them.
 */
package com.transsion.common.device

import com.transsion.common.utils.DeviceUtil
import com.transsion.wearablelinksdk.listener.OnWatchCameraListener

class WatchCameraListener(private val device: BaseWearableDevice) : OnWatchCameraListener {
    override fun exchangeCamera() {
        device.log("exchangeCamera()")
        for (listener in device.cameraListeners) {
            listener.exchangeCamera()
        }
    }

    override fun exitCamera() {
        device.log("exitCamera()")
        for (listener in device.cameraListeners) {
            listener.exitCamera()
        }
    }

    override fun phoneEnterCameraView() {
        if (device.cameraListeners.isEmpty() || !DeviceUtil.isAppForeground(BaseDevice.getApplication())) {
            device.log("phoneEnterCameraView() pull camera")
            DeviceUtil.showCameraNotification(BaseDevice.getApplication())
        }
    }

    override fun takePicture() {
        if (device.cameraListeners.isEmpty() || !DeviceUtil.isAppForeground(BaseDevice.getApplication())) {
            device.log("takePicture() not foreground or no Activity")
            DeviceUtil.showCameraNotification(BaseDevice.getApplication())
        } else {
            for (listener in device.cameraListeners) {
                listener.takePicture()
            }
        }
    }
}
