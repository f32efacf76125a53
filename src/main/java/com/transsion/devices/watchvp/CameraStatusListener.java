/*
 * Routes camera status events from the watch to the listener held in
 * WatchVpConnection.cameraListener. A successful open is only logged, while a successful close and
 * every status not listed ask that listener to exit the camera. A photo request either takes a
 * picture or, when no listener is set or the app is in the background, shows a camera
 * notification.
 */
package com.transsion.devices.watchvp;

import com.transsion.common.api.StringLogHelper;
import com.transsion.common.utils.DeviceUtil;
import com.transsion.common.utils.LogUtil;
import com.transsion.spi.device.IDeviceCameraListener;
import com.evmero.protocol.listener.data.ICameraDataListener;
import com.evmero.protocol.model.enums.ECameraStatus;

public final class CameraStatusListener implements ICameraDataListener {
    @Override
    public final void OnCameraDataChange(ECameraStatus status) {
        StringLogHelper.log("WatchVpConnection#switchCameraView, status: ", status.name(), LogUtil.INSTANCE);
        switch (status) {
            case OPEN_SUCCESS:
                break;
            case CLOSE_SUCCESS: {
                // Each branch copies the static listener into a local before the null check, so
                // the check and the call see the same object.
                IDeviceCameraListener iDeviceCameraListener = WatchVpConnection.cameraListener;
                if (iDeviceCameraListener != null) {
                    iDeviceCameraListener.exitCamera();
                }
                break;
            }
            case TAKEPHOTO_CAN: {
                // A photo is only taken when a listener is set and the app is in the foreground.
                // Otherwise a notification is shown and nothing is sent to the listener.
                if (WatchVpConnection.cameraListener == null || !DeviceUtil.isAppForeground(WatchVpConnection.getApplication())) {
                    LogUtil.INSTANCE.logVerbose("WatchVpConnection, setCameraOperationListener() pull camera");
                    DeviceUtil.showCameraNotification(WatchVpConnection.getApplication());
                    break;
                } else {
                    IDeviceCameraListener iDeviceCameraListener2 = WatchVpConnection.cameraListener;
                    if (iDeviceCameraListener2 != null) {
                        iDeviceCameraListener2.takePicture();
                        break;
                    }
                }
                break;
            }
            default: {
                IDeviceCameraListener iDeviceCameraListener3 = WatchVpConnection.cameraListener;
                if (iDeviceCameraListener3 != null) {
                    iDeviceCameraListener3.exitCamera();
                    break;
                }
                break;
            }
        }
    }
}
