package androidx.camera.video.internal.audio;

import app.bluetooth.device.CameraStatusHandler;

/**
 * Hands a reply that CameraStatusHandler parsed to its listener; kind is the branch its caller picks.
 */
public final class i_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public i_2(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        ((CameraStatusHandler) target).cameraListener.OnCameraDataChange((com.evmero.protocol.model.enums.ECameraStatus) argument);
    }
}
