/*
 * Handles a write response by posting an UnknownCpuNotifier, built with this handler and 1,
 * through the device session.
 */
package app.bluetooth.device;

import com.evmero.protocol.listener.base.IBleWriteResponse;

public final class WriteResponseHandler implements IBleWriteResponse {
    public final DeviceSession session;

    public WriteResponseHandler(DeviceSession session) {
        this.session = session;
    }

    /**
     * The response code is ignored, so every response leads to the same post.
     */
    public final void onResponse(int code) {
        DeviceSession deviceSession = this.session;
        deviceSession.post(new androidx.camera.core.processing.UnknownCpuNotifier(this, 1));
    }
}
