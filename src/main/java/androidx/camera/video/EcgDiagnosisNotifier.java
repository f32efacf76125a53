package androidx.camera.video;

import app.bluetooth.device.EcgMeasureHandler;

/**
 * Runnable that EcgMeasureHandler posts:
 * a finished or failed ECG measurement's diagnosis (ECG type 6) handed to the listener.
 */
public final class EcgDiagnosisNotifier implements Runnable {
    public final Object target;
    public final int kind;

    public EcgDiagnosisNotifier(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        EcgMeasureHandler handler = (EcgMeasureHandler) target;
        handler.listener.onEcgDetectDiagnosisChange(handler.diagnosis);
    }
}
