package androidx.activity;

import app.bluetooth.device.EcgMeasureHandler;

/**
 * Runnable of EcgMeasureHandler; kind is the caller's id for it:
 * a failed ECG measurement's result handed to the listener.
 */
public final class EcgResultTask implements Runnable {
    public final Object target;
    public final int kind;

    public EcgResultTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        EcgMeasureHandler handler = (EcgMeasureHandler) target;
        handler.listener.onEcgDetectResultChange(handler.result);
    }
}
