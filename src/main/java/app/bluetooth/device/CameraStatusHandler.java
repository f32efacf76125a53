/*
 * Opens and closes the device's camera mode and reports camera replies. I(...) sends CAMERA_OPEN
 * and Q(...) sends CAMERA_CLOSE. a(response, listener) stores the listener and then calls handler,
 * which turns the reply into an ECameraStatus, wraps it in an i_2 runnable and passes it to
 * a(Runnable).
 */
package app.bluetooth.device;

import app.watch4.CommandCodes;
import com.evmero.protocol.listener.base.IListener;
import com.evmero.protocol.listener.data.ICameraDataListener;
import com.evmero.protocol.model.enums.ECameraStatus;
import ble.ResponseCallback;

public final class CameraStatusHandler extends com.evmero.protocol.a_2 {
    public ICameraDataListener cameraListener;

    public CameraStatusHandler() {
    }

    @Override
    public final void I(com.inuker.bluetooth.library.a_2 mInterface, String mac, ResponseCallback iBiListener) {
        super.I(mInterface, mac, iBiListener);
        super.send(CommandCodes.CAMERA_OPEN, mInterface, mac, iBiListener);
    }

    @Override
    public final void Q(com.inuker.bluetooth.library.a_2 mInterface, String mac, ResponseCallback biListenerImpl) {
        super.Q(mInterface, mac, biListenerImpl);
        super.send(CommandCodes.CAMERA_CLOSE, mInterface, mac, biListenerImpl);
    }

    @Override
    public final void a(byte[] response, IListener iBiListener) {
        this.cameraListener = (ICameraDataListener) iBiListener;
        handler(response);
    }

    @Override
    public final void handler(byte[] response) {
        super.handler(response);
        ECameraStatus cameraStatus;
        // Byte 2 selects the action (1 open, 2 take photo, 0 close) and byte 1 the result (0 fail
        // or not allowed, 1 success or allowed); for example, type 2 with key 1 gives
        // TAKEPHOTO_CAN. Replies under 3 bytes and any other pair give UNKONW, and a status is
        // passed on in every case.
        if (response.length >= 3) {
            byte keyStatus = response[1];
            byte type = response[2];
            if (type == 1 && keyStatus == 0) {
                cameraStatus = ECameraStatus.OPEN_FALI;
            } else if (type == 1 && keyStatus == 1) {
                cameraStatus = ECameraStatus.OPEN_SUCCESS;
            } else if (type == 2 && keyStatus == 0) {
                cameraStatus = ECameraStatus.TAKEPHOTO_CAN_NOT;
            } else if (type == 2 && keyStatus == 1) {
                cameraStatus = ECameraStatus.TAKEPHOTO_CAN;
            } else if (type == 0 && keyStatus == 0) {
                cameraStatus = ECameraStatus.CLOSE_FAIL;
            } else if (type == 0 && keyStatus == 1) {
                cameraStatus = ECameraStatus.CLOSE_SUCCESS;
            } else {
                cameraStatus = ECameraStatus.UNKONW;
            }
        } else {
            cameraStatus = ECameraStatus.UNKONW;
        }
        Runnable runnable = new androidx.camera.video.internal.audio.i_2(3, this, cameraStatus);
        a(runnable);
    }
}
