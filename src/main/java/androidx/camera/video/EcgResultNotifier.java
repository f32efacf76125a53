package androidx.camera.video;

import app.bluetooth.device.EcgMeasureHandler;

/**
 * Runnable that EcgMeasureHandler posts:
 * a finished or failed ECG measurement's result handed to the listener.
 */
public final class EcgResultNotifier implements Runnable {
    public final Object target;
    public final int kind;

    public EcgResultNotifier(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        EcgMeasureHandler handler = (EcgMeasureHandler) target;
        handler.listener.onEcgDetectResultChange(handler.result);
    }
}
