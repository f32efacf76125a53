/*
 * Handles camera-control events from the watch by forwarding them to the camera listener held
 * statically on WatchUteConnection. When the app is not in the foreground, it only shows a camera
 * notification. In the foreground, status 3 asks the listener to exit the camera and statuses 4
 * and 5 ask it to take a picture. Other statuses are only logged. Two static helpers format the
 * current time and append an int before logging.
 */
package com.transsion.watchute;

import com.google.android.gms.internal.clearcut.BtProfileLog;
import com.transsion.common.utils.DeviceUtil;
import com.transsion.common.utils.LogUtil;
import com.transsion.spi.device.IDeviceCameraListener;

import app.ble.callback.CameraListener;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class WatchCameraCallback implements CameraListener {
    /**
     * Formats the current moment with the caller's pattern. SimpleDateFormat keeps internal state,
     * so sharing one instance across threads needs outside synchronization.
     */
    public static String formatNow(SimpleDateFormat format) {
        return format.format(new Date());
    }

    /**
     * Passes the builder's whole text to BtProfileLog.debug, not only the appended value.
     */
    public static void appendAndForward(StringBuilder builder, int value) {
        builder.append(value);
        BtProfileLog.debug(builder.toString());
    }

    @Override
    public void onCameraStatus(int status, boolean isSuccess) {
        LogUtil.INSTANCE.logInfo("WatchUteConnection, mDeviceCameraListener isSuccess: " + isSuccess + ", status: " + status);
        // The foreground check runs before the status is looked at, so in the background no status
        // reaches the listener. isSuccess is only logged and never tested.
        if (!DeviceUtil.isAppForeground(WatchUteConnection.getApplication())) {
            DeviceUtil.showCameraNotification(WatchUteConnection.getApplication());
            return;
        }
        // A null listener means the event is dropped without any fallback.
        if (status == 3) {
            IDeviceCameraListener cameraListener = WatchUteConnection.cameraListener;
            if (cameraListener != null) {
                cameraListener.exitCamera();
                return;
            }
            return;
        }
        if (status == 4 || status == 5) {
            IDeviceCameraListener cameraListener2 = WatchUteConnection.cameraListener;
            if (cameraListener2 != null) {
                cameraListener2.takePicture();
            }
        }
    }
}
